/*
 * Both order flags default to false, so an instance built without arguments reports no successful
 * order and no first purchase.
 */
package com.britevo.comics.model.dto.stripe

data class StripeOrderRespModel(
    val isSuccessOrder:Boolean = false,
    val firstBuy:Boolean = false
)
