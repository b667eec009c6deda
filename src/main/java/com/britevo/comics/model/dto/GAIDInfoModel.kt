/*
 * Pairs a gaid with the package name; pkName becomes null if the lookup throws.
 */
package com.britevo.comics.model.dto

import util.ActivityTracker

data class GAIDInfoModel(
    val gaid: String,
    val pkName: String? = runCatching { ActivityTracker.getPackageName() }.getOrNull()
)
