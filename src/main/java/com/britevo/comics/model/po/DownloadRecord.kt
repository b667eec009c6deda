/*
 * Room entity for one download row of a user, linking a manga, chapter and page; id stays null
 * until the database assigns it.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DownloadRecord(
    @PrimaryKey
    @ColumnInfo
    val id: Long? = null,

    val mangaId: String,
    val chapterIdx: Int,
    val pageIdx: Int = -1,

    @ColumnInfo
    val uid: String,

    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),
)
