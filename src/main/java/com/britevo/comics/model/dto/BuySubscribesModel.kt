/*
 * Carries a subscription purchase: user id, token, subscription id and package name.
 */
package com.britevo.comics.model.dto

data class BuySubscribesModel(
    val uid: String,
    val token: String,
    val subscriptionId: String,
    val packageName: String,
)
