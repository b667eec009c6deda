/*
 * Holds a success flag and a nullable comic list, which defaults to null rather than empty.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

data class SplashComicModel(
    val success: Boolean = false,
    val comics: List<ComicData>? = null
)
