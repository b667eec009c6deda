/*
 * Describes one purchase record; name, chapters and time default to empty, empty list and -1.
 */
package com.britevo.comics.model.dto

data class PurchasedRecordsRespModel(
    val buyBookId: String,
    val spend: Int,
    val nowCoins: Int,
    val buyBookName: String = "",
    val buyChapter: List<Int> = emptyList(),
    val buyTime: Long = -1L,
)
