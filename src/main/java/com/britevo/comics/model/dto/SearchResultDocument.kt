/*
 * A search hit needs only id; idNum defaults to -1, the strings to empty and comicdata to null.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

data class SearchResultDocument(
    val id: String,
    val idNum: Long = -1L,
    val author: String = "",
    val mangaId: String = "",
    val name: String = "",
    val comicdata: ComicData? = null
)
