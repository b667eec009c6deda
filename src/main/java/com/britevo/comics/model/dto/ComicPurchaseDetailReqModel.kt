package com.britevo.comics.model.dto

import u0.ActivityTracker

//漫画阅读信息API
data class ComicPurchaseDetailReqModel(
    val mangaId: String,
    val uid: String,
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull(),
)
