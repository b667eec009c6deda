package com.britevo.comics.model.dto

/**
 * 全局配置返回model
 */
data class GlobalConfigRespModel(
    val isAfLog: Boolean = false,
    val isFbLog: Boolean = false,
    val logType: String? = null,
    val fbConfig: GlobalFacebookConfigModel? = null,
    val chapterRebate: List<ChapterRebateModel> = listOf(),
    val userAgreementUrl: String? = null,
    val afMatchPid: List<String> = listOf(),
)
