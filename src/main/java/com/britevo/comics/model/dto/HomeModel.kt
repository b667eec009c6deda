/*
 * Bundles an optional SwipeList with lists of zones, comics, daily picks and free books.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

data class HomeModel(
    val home: SwipeList?,
    val zoneData: List<ZoneData> = emptyList(),
    val comics: List<ComicData> = emptyList(),
    val dailyPicks: List<ComicData> = emptyList(),
    val freeBooks: List<ComicData> = emptyList()
)
