/*
 * Holds one user's order request with a temporary order id and order type, and pkName falls back
 * to ActivityTracker.defaultPkName() when not given.
 */
package com.britevo.comics.model.dto.stripe

import util.ActivityTracker

data class StripeOrderReqModel(
    val uid:String,
    val pkName:String = ActivityTracker.defaultPkName(),
    val tempOrderId:String,
    val orderType:String
)
