/*
 * Carries a chapter purchase request; the userAB and pkName defaults are worked out again on every
 * construction, and userAB falls back to "A" when the stored preference is null.
 */
package com.britevo.comics.model.dto

import app.prefs.AppPrefs
import util.ActivityTracker

data class BuyChapterReqModel(
    val buyType: String,
    val uid: String,
    val mangaId: String,
    val mangaName: String,
    val chapterIdx: Int,
    val userAB: String = AppPrefs.userABItem.value as String? ?: "A",
    // Null when the package name cannot be read
    val pkName: String? = kotlin.runCatching {
        ActivityTracker.packageName()
    }.getOrNull()
)
