package com.britevo.comics.model.dto.comics

/**
 * 阅读记录
 * @property imgNum Int 上次阅读到图片的index
 * @property chapterNum Int 上次阅读到章节的index
 */
data class HistoryRecord(
    val chapterNum: Int = 0,
    val imgNum: Int = 0
)
