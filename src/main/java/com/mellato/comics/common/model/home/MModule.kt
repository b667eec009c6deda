/*
 * Immutable module record holding flags, an optional MHomeTags, ComicData books and HomeSwipe
 * entries; any omitted property defaults to -1, empty, false or null.
 */
package com.mellato.comics.common.model.home

import com.mellato.comics.common.model.ComicData
import com.mellato.comics.common.model.HomeSwipe

data class MModule(
    val styleId: Int = -1,
    val modId: String = "",
    val modName: String = "",
    val banner: Boolean = false,
    val fastarea: Boolean = false,
    val isRandom: Boolean = false,
    val bookTag: MHomeTags? = null,
    val books: List<ComicData> = emptyList(),
    val discoveryPageTemplate: List<HomeSwipe> = emptyList()
)
