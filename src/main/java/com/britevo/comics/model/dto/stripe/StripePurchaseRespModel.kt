/*
 * Pairs a returned url with a temporary order id, and both are required strings with no defaults.
 */
package com.britevo.comics.model.dto.stripe

data class StripePurchaseRespModel(
    val url:String,
    val tempOrderId:String
)
