/*
 * Request to buy chapters of one manga by index, where `userAB` falls back to "A" when the stored
 * value is null and `pkName` falls back to null if the lookup throws.
 */
package com.britevo.comics.model.dto

import app.prefs.AppPrefs
import util.ActivityTracker

data class BuyAllChapterReqModel(
    val uid: String,
    val mangaId: String,
    val mangaName: String,
    val chapterIndices: List<Int>,
    val userAB: String = AppPrefs.userABItem.value as String? ?: "A",
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull()
)
