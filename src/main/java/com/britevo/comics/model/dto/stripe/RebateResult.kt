/*
 * Holds one Float per payment channel: paypal, stripe and google, each 1.0 by default.
 */
package com.britevo.comics.model.dto.stripe

data class RebateResult(
    val paypal: Float = 1.0f,
    val stripe: Float = 1.0f,
    val google: Float = 1.0f
)
