/*
 * Carries one order record as nullable values, keeping millisecond times and micro-unit prices as
 * strings.
 */
package com.britevo.comics.model.dto

/**
 * Only paymentState and userCancellationTimeMillis default to null, so they are the only fields
 * callers may omit.
 */
data class FluffyOrderData(
    val acknowledgementState: Long?,
    val autoRenewing: Boolean?,
    val cancelReason: Long?,
    val countryCode: String?,
    val developerPayload: String?,
    val expiryTimeMillis: String?,
    val kind: String?,
    val orderId: String?,
    val paymentState: Long? = null,
    val priceAmountMicros: String?,
    val priceCurrencyCode: String?,
    val purchaseType: Long?,
    val startTimeMillis: String?,
    val userCancellationTimeMillis: String? = null
)
