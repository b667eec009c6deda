/*
 * Wraps three optional order records; any may be absent and defaults to null.
 */
package com.britevo.comics.model.dto

data class PurchaseHistoryRespModel(
    val chapterOrder: ChapterOrder? = null,
    val coinsOrder: CoinsOrder? = null,
    val subscribeOrder: SubscribeOrder? = null
)
