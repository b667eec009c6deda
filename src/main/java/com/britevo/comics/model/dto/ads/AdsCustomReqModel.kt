/*
 * Ad request whose pkName and userAB defaults are computed at construction.
 */
package com.britevo.comics.model.dto.ads

import app.prefs.AppPrefs
import util.ActivityTracker

data class AdsCustomReqModel(
    val uid: String,
    val pkName: String = runCatching {
        /**
         * If this lookup throws, pkName becomes the literal text "null".
         */
        ActivityTracker.getPackageName()
    }.getOrNull().toString(),
    val userAB: String = AppPrefs.userABItem.value as String? ?: "A",
    val advtType: String
)
