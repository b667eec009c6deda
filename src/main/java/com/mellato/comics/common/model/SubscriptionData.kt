/*
 * Closed set of two subscription shapes, so a `when` over them needs only these two branches.
 */
package com.mellato.comics.common.model

sealed class SubscriptionData {

    data class Normal(
        val productId: String,
        val token: String,
        val period: String,
        val price: String,
        val discount: Float = 0.2F
    ) : SubscriptionData()

    /**
     * Unlike Normal, this carries no token or period.
     */
    data class Permanent(
        val productId: String,
        val price: String,
        val discount: Float = 0.2F
    ) : SubscriptionData()

}
