/*
 * Carries a success flag and the list of top comics for search.
 */
package com.britevo.comics.model.dto.search

import com.mellato.comics.common.model.ComicData

data class SearchHotComicsModel(
    val success: Boolean,
    val topComics: List<ComicData>
)
