/*
 * Room entity describing one comic, with text fields defaulting to empty strings and both
 * timestamps to the construction time.
 */
package com.britevo.comics.model.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class ComicsPo(
    @PrimaryKey @ColumnInfo val id: Long? = null,
    val mangaId: String,

    val name: String,
    val cover: String = "", //封面
    val author: String = "",
    @ColumnInfo val authorId: String = "",
    @ColumnInfo val avatar: String = "", //作者头像
    val description: String = "",
    val sketch: String = "",
    val category: List<String> = listOf(),
    @ColumnInfo val vipBook: Boolean = false,

    val createTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis()

) {
    /**
     * Not a Room column; it is joined once on first read, so listOf("A", "B") gives "A / B" and an
     * empty list yields an empty string.
     */
    @get:Ignore
    @delegate:Ignore
    val categoryStr: String by lazy { category.joinToString(" / ") }
}
