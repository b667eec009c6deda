/*
 * Wraps a premium comics result; the defaults mean failure with no list.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.ComicData

data class PremiumComicModel(val success: Boolean = false, val comics: List<ComicData>?=null)
