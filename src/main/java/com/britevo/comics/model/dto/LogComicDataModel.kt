/*
 * Holds one comic event log record; a null A/B preference falls back to "A", and a failed
 * package-name lookup falls back to empty.
 */
package com.britevo.comics.model.dto

import app.prefs.AppPrefs
import util.ActivityTracker

data class LogComicDataModel(
    val eName: String,
    val mangaId: String,
    val userAB: String=AppPrefs.userABItem.value as String? ?: "A",
    val pkName: String= runCatching { ActivityTracker.getAppPackageName() }.getOrNull() ?: "",
    val vCode: String= ActivityTracker.getVersionCode().toString(),
)
