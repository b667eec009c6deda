/*
 * Pairs a success flag with search results, which default to false and an empty list.
 */
package com.britevo.comics.model.dto

data class SearchComicModel(
    val success: Boolean = false,
    val results: List<SearchResult> = emptyList(),
)
