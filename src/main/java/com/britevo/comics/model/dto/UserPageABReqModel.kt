package com.britevo.comics.model.dto

import util.ActivityTracker

data class UserPageABReqModel(
    val aaid: String,
    val uid: String,
    val isVpn: Boolean,
    val deeplink: String = "No",
    val vCode: Int = 217,
    // Falls back to null when the package name cannot be read
    val pkName: String? = try {
        ActivityTracker.packageName()
    } catch (e: Throwable) {
        // Catching Throwable covers errors as well as exceptions, so reading the default never
        // throws.
        null
    }
)
