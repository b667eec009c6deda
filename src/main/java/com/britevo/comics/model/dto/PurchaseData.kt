/*
 * Holds purchase record fields, all nullable; the purchase time is kept as a millisecond string.
 */
package com.britevo.comics.model.dto

data class PurchaseData(
    val purchaseTimeMillis: String?,
    val purchaseState: Int?,
    val consumptionState: Int?,
    val developerPayload: String?,
    val orderId: String?,
    val purchaseType: Int?,
    val acknowledgementState: Int?,
    val kind: String?,
    val regionCode: String?
)
