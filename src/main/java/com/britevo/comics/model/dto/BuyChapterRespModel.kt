/*
 * Chapter purchase reply: a message, a numeric pay status and optional purchase details.
 */
package com.britevo.comics.model.dto

data class BuyChapterRespModel(
    val message: String?,
    val payStatus: Long,
    val data: ComicPurchaseDetailRespModel?
)
