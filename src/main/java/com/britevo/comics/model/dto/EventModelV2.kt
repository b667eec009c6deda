package com.britevo.comics.model.dto

import java.io.Serializable

import app.device.DeviceIds

/**
 * 事件参数类
 */
data class EventModelV2(
    val uid: String,
    val pkName: String,
    val eventName: String,
    val gaid: String = DeviceIds.gaid() ?: "",
    val data: Map<String, String>,
    val advtSource: String? = null,
    val advtSeries: String? = null,
    val advtClass: String? = null,
    val advtData: String? = null
) : Serializable
