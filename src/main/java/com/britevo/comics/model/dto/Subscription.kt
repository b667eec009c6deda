/*
 * Describes one subscription product; with no arguments it has an empty ID, zero price and a 0.8
 * rebate.
 */
package com.britevo.comics.model.dto

data class Subscription(
    val productId: String = "",
    val price: Float = 0f,
    val rebate: Float = 0.8f
)
