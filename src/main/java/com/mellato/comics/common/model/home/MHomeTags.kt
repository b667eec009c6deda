/*
 * Immutable tag data holding a string list and a string, both defaulting to empty.
 */
package com.mellato.comics.common.model.home

data class MHomeTags(
    val topBook: List<String> = emptyList(),
    val bookType: String = ""
)
