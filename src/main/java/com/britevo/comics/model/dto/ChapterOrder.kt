/*
 * Wraps a list of ChapterOrderOrderArr entries, which is empty when none is given.
 */
package com.britevo.comics.model.dto

data class ChapterOrder(
    val orderArr: List<ChapterOrderOrderArr> = listOf()
)
