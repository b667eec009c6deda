/*
 * Room entity pairing a user with a manga as a favourite, with an isLike flag that defaults to
 * false.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavouriteRecord(
    @PrimaryKey
    @ColumnInfo
    val id: Long? = null,

    val mangaId: String,
    val uid: String,

    val isLike: Boolean = false,

    val updateTime: Long = System.currentTimeMillis(),
    val createTime: Long = System.currentTimeMillis(),
)
