package com.britevo.comics.model.dto.comics

import com.mellato.comics.common.model.ComicData

/**
 * 作者数据模型
 * @property author AuthorModel 作者信息
 * @property mangaList List<ComicData> 作者作品列表
 */
data class AuthorDataModel(
    val author: AuthorModel,
    val mangaList: List<ComicData> = emptyList()
)
