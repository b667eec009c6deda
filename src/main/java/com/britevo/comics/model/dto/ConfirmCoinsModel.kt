package com.britevo.comics.model.dto

import util.ActivityTracker

//二次确认接口
data class ConfirmCoinsModel(
    val uid: String,
    val productId: String,
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull(),
)
