/*
 * Room entity for one chapter page: remote URL, optional local copy, file length and download
 * status.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.britevo.comics.model.po.utils.DownloadStatus

@Entity
data class PagePo(
    @PrimaryKey
    @ColumnInfo
    val id: Long? = null,

    val mangaId: String,
    val chapterIdx: Int,
    val pageIdx: Int,
    val pageUrl: String,
    val localUrl: String? = null,
    val fileLength: Long = -1L,

    val downloadStatus: DownloadStatus = DownloadStatus.NOT_DOWNLOAD,

    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),
) {
    /**
     * Not stored by Room and outside equals and copy, so every copy() starts it at 0.
     */
    @Ignore
    var downloadRetryTime: Int = 0
}
