package com.britevo.comics.model.dto.ads

import java.io.Serializable

/**
 * 广告事件的模型
 */
data class AdsEventModel(
    val uid: String,
    val pkName: String,
    val advtSource: String,
    val data: Map<String, String>
) : Serializable
