package com.britevo.comics.model.dto.comics

/**
 * 阅读历史
 * @property mangaId String 漫画的id
 * @property name String 漫画的名字
 * @property cover String 漫画的封面
 * @property author String 漫画作者
 * @property updateTime Long 更新时间
 * @property authorId String 作者的id
 * @property lastLookObj HistoryRecord 上次阅读的记录
 */
data class ReadHistoryModel(
    val mangaId: String,
    val cover: String = "",
    val author: String = "",
    val name: String = "",
    val description: String = "",
    val category: List<String> = emptyList(),
    val sketch: String = "",
    val vipBook: Boolean = false,
    val timeMask: Long = -1,
    val updateTime: Long = -1,
    val authorId: String = "",
    val historyTime: Long = -1,
    val lastLookObj: HistoryRecord? = null
)
