/*
 * Holds a zone's settings and comics; styleId defaults to 1, and comic may be null.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

data class ZoneData(
    val zoneId: String = "",
    val zoneName: String = "",
    val styleId: Int = 1,
    val fastarea: Boolean = false,
    val comic: List<ComicData>? = null
)
