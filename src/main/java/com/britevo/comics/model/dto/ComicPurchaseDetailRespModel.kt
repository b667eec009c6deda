package com.britevo.comics.model.dto

//漫画阅读信息API
data class ComicPurchaseDetailRespModel(
    val mangaId: String = "",
    val message: String = "",
    val buyChapters: List<Int> = emptyList(),
)
