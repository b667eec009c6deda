/*
 * Carries a purchase outcome; first and price default to false and zero when omitted.
 */
package com.britevo.comics.model.dto

data class PurchaseResponse(
    val success: Boolean,
    val message: String?,
    val first: Boolean = false,
    val price: Float = 0.0F,
    val data: PurchaseData?,
)
