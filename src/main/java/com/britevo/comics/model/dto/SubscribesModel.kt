/*
 * Pairs a success flag with a list of subscription products.
 */
package com.britevo.comics.model.dto

data class SubscribesModel(
    val success: Boolean,
    val newProducts: List<Subscription>
)
