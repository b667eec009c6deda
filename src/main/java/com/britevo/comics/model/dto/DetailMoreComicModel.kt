/*
 * Groups three optional lists of comics into one data holder.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

/**
 * Each list stays null unless a value is supplied.
 */
data class DetailMoreComicModel(
    val newList: List<ComicData>? = null,
    val romantic: List<ComicData>? = null,
    val passionate: List<ComicData>? = null,
)
