/*
 * Product record with an id, coin and gift counts; every field has a default.
 */
package com.mellato.comics.common.model

class ProductData(
    val id: String = "",
    val coinsNum: Int = 0,
    val giftsNum: Int = 0,
    val prices: String? = null
)
