/*
 * Pairs a success flag with a list of ComicData, which is empty when none is given.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

data class ClassifiedComicModel(
    val success: Boolean,
    val comics: List<ComicData> = emptyList()
)
