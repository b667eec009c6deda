/*
 * Chapter list result that defaults to unsuccessful with no chapters.
 */
package com.mellato.comics.common.model.comics

import com.mellato.comics.common.model.ChapterData

data class MChapters(
    val success: Boolean = false,
    val chapters: List<ChapterData> = emptyList(),
)
