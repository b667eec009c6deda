package com.britevo.comics.model.dto

import util.ActivityTracker

/**
 * Unless pkName is passed, ActivityTracker.current() runs each time one is constructed.
 */
data class UserInfoReqModel(
    val uid: String,
    // Falls back to null when the lookup throws.
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull()
)
