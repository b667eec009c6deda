/*
 * Holds order details where every field is nullable and has no default, so each must be passed
 * explicitly, with null allowed.
 */
package com.britevo.comics.model.dto

data class PurpleOrderData(
    val acknowledgementState: Long?,
    val consumptionState: Long?,
    val developerPayload: String?,
    val kind: String?,
    val orderId: String?,
    val purchaseState: Long?,
    val purchaseTimeMillis: String?,
    val purchaseType: Long?,
    val regionCode: String?,
)
