/*
 * Flags for each payment channel, all off by default, plus a userAB group that defaults to "A".
 */
package com.britevo.comics.model.dto.stripe

data class StripeConfigRespModel(
    val isStripeBuy: Boolean = false,
    val isGoogleBuy: Boolean = false,
    val isPaypalBuy: Boolean = false,
    val userAB: String = "A",

    val realReBate: RebateResult = RebateResult(),
)
