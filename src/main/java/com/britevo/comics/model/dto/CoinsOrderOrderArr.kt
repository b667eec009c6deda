/*
 * Describes one coin order; uid is the only field without a default, so every constructor call
 * must pass it, though null is allowed.
 */
package com.britevo.comics.model.dto

data class CoinsOrderOrderArr(
    val orderData: PurpleOrderData? = null,
    val product: Int = 0,
    val orderToken: String? = null,
    val packageName: String? = null,
    val productID: String? = null,
    val uid: String?
)
