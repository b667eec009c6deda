package com.mellato.comics.common.model.home

/**
 * 首页数据
 */
data class MHome(
    val home: MZone? = null,
    val zone: List<MZone> = emptyList()
)
