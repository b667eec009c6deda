/*
 * Comic detail result where manga is required and similar may be null.
 */
package com.mellato.comics.common.model.comics

import com.mellato.comics.common.model.ComicData

data class MDetail(
    val success: Boolean = false,
    val manga: ComicData,
    val similar: List<ComicData>? = null
)
