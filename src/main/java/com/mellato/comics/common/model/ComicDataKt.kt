/*
 * Tells whether two timestamps give equal formatMonth results, as ComicData's flags use.
 */
@file:JvmName("ComicDataKt")

package com.mellato.comics.common.model

import com.mellato.comics.common.model.formatMonth

fun isSameMouth(now: Long, time: Long): Boolean {
    return formatMonth(now) == formatMonth(time)
}
