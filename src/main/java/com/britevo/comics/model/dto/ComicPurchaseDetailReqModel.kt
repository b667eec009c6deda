package com.britevo.comics.model.dto

import util.ActivityTracker

//漫画阅读信息API
data class ComicPurchaseDetailReqModel(
    val mangaId: String,
    val uid: String,
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull(),
)
