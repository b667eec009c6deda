/*
 * Describes a coin product for sale; every field defaults to empty or zero.
 */
package com.britevo.comics.model.dto

data class Product(
    val productId: String = "",
    val coinsNum: Int = 0,
    val gifts: Int = 0,
    val price: Float = 0f,
    val card: Int = 0
)
