/*
 * Holds one chapter's id, image list, type, index, name and price.
 */
package com.mellato.comics.common.model

data class ChapterData(
    val id: String,
    val chapterImgs: List<String>,
    val chapterType: String,
    val chapterIdx: Int,
    val chapterName: String,
    val chapterPrices: Int,
)
