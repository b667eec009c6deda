/*
 * Holds one notice; every field except key defaults to empty or off.
 */
package com.britevo.comics.model.dto.config

data class NoticeModel(
    val key: String,

    val enable: Boolean = false,
    val jumpUrl: String = "",
    val content: String = "",
    val tColor: String = "",
    val bColor: String = ""
) {
    /**
     * Joins jumpUrl and content with a bar, so "u" and "hi" give "u|hi".
     */
    val id: String = jumpUrl + "|" + content
}
