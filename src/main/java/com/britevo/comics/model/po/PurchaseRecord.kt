/*
 * Room entity recording which chapter indices of a manga a user has bought, kept as one list per
 * row, empty by default.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PurchaseRecord(
    @PrimaryKey
    @ColumnInfo
    val id: Long? = null,

    val uid: String,

    val mangaId: String,
    val purchasedChapterIdx: List<Int> = emptyList(),

    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),
)
