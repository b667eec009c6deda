/*
 * Bundles a subscription order's data, token, package name and IDs; only uid has no default and
 * must be passed.
 */
package com.britevo.comics.model.dto

data class SubscribeOrderOrderArr(
    val orderData: FluffyOrderData? = null,
    val orderToken: String? = null,
    val packageName: String? = null,
    val subscriptionID: String? = null,
    val uid: String?
)
