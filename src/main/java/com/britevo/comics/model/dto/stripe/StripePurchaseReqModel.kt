/*
 * Holds one user's purchase request naming the product, the current subscription and a deeplink,
 * and pkName falls back to ActivityTracker.defaultPkName() unless passed.
 */
package com.britevo.comics.model.dto.stripe

import util.ActivityTracker

data class StripePurchaseReqModel(
    val uid:String,
    val productId:String, //商品唯一id
    val subscriptionId:String, //当前订阅名称id
    val pkName:String = ActivityTracker.defaultPkName(),
    val deeplink:String
)
