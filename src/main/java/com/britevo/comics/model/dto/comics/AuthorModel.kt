package com.britevo.comics.model.dto.comics

/**
 * 作者信息
 * @property authorName String 作者名称
 * @property avatar String 作者头像
 * @property authorId String 作者Id
 * @property info String 作者的介绍
 * @property authorType String 作者类型
 */
data class AuthorModel(
    val authorName: String = "",
    val avatar: String = "",
    val authorId: String = "",
    val info: String = "",
    val authorType: String = ""
)
