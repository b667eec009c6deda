/*
 * Wraps one optional matched document and its highlight records; the document defaults to null and
 * the highlights to empty.
 */
package com.britevo.comics.model.dto

data class SearchResult(
    val document: SearchResultDocument? = null,
    val highlights: List<HighlightRecord> = emptyList(),
)
