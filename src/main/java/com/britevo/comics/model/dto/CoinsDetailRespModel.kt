/*
 * Wraps a list of CoinsDetailModel entries with a success flag and an optional message.
 */
package com.britevo.comics.model.dto

data class CoinsDetailRespModel(
    val success: Boolean = false,
    val message: String? = null,
    val detailList: List<CoinsDetailModel> = emptyList()
)
