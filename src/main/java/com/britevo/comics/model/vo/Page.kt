/*
 * Immutable record of one page's URL with its manga, chapter and page indexes.
 */
package com.britevo.comics.model.vo

data class Page(
    val mangaId: String,
    val chapterIdx: Int,
    val pageIdx: Int,
    val pageUrl: String
)
