/*
 * Carries a success flag and hot-word entries, which default to false and an empty list.
 */
package com.britevo.comics.model.dto

data class SearchHotWordsModel(
    val success: Boolean = false,
    val comics: List<HotWordsModel> = emptyList()
)
