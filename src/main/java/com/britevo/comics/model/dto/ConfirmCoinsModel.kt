package com.britevo.comics.model.dto

import u0.ActivityTracker

//二次确认接口
data class ConfirmCoinsModel(
    val uid: String,
    val productId: String,
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull(),
)
