/*
 * Request model: a user id plus pkName, which defaults to ActivityTracker's package name on each
 * construction.
 */
package com.britevo.comics.model.dto.stripe

import util.ActivityTracker

data class StripeConfigReqModel(
    val uid: String,
    val pkName: String = ActivityTracker.getPackageName(),
)
