/*
 * Carries a one-time product purchase: user id, token, product id and package name.
 */
package com.britevo.comics.model.dto

data class BuyGoodsModel(
    val uid: String,
    val token: String,
    val productId: String,
    val packageName: String,
)
