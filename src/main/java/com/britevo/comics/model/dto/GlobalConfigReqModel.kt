package com.britevo.comics.model.dto

import util.ActivityTracker

/**
 * 全局配置请求model
 */
data class GlobalConfigReqModel(
    val pkName: String = ActivityTracker.getPackageName(),
    val vCode: Int = ActivityTracker.getVersionCode()
)
