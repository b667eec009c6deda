/*
 * Carries the fields buyBookID through spend. Every field is nullable and defaults to null, so any
 * of them may be absent.
 */
package com.britevo.comics.model.dto

data class ChapterOrderOrderArr(
    val buyBookID: String? = null,
    val buyBookName: String? = null,
    val mangaName: String? = null,
    val buyChapter: List<Int>? = null,
    val buyTime: Long? = null,
    val nowCoins: Int? = null,
    val spend: Int? = null,
)
