/*
 * Pairs a manga id with a name, and both are required strings.
 */
package com.britevo.comics.model.dto

data class HotWordsModel(
    val mangaId: String,
    val name: String
)
