/*
 * Room entity for a chapter row, linked to a comic through its mangaId string.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps take the construction time, and copy() keeps them unless new ones are passed.
 */
@Entity
data class ChapterPo(
    @PrimaryKey @ColumnInfo val id: Long? = null,

    val mangaId: String,
    val chapterIdx: Int,
    val chapterName: String,
    val chapterType: String,
    val chapterPrices: Int,

    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),

    )
