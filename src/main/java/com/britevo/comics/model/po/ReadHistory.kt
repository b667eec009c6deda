/*
 * Room entity storing how far a user has read in a manga, as chapter and optional page indexes
 * with timestamps.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps default to construction time; copy keeps them unless passed.
 */
@Entity
data class ReadHistory(
    @PrimaryKey @ColumnInfo
    val id: Long? = null,
    val uid:String,
    val mangaId:String,
    /**阅读章节idx*/
    @ColumnInfo
    val chapterIdx: Int,
    /**阅读至页码idx*/
    val pageIdx: Int?,
    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis()
)
