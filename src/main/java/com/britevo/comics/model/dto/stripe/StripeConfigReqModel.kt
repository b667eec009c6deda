package com.britevo.comics.model.dto.stripe

import tracker.ActivityTracker

data class StripeConfigReqModel(
    val uid: String,
    val pkName: String = ActivityTracker.getPackageName(),
)
