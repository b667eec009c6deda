/*
 * Holds min, optional max and rebate, with defaults of 0, null and 1f.
 */
package com.britevo.comics.model.dto

data class ChapterRebateModel(
    val min: Int = 0,
    val max: Int? = null,
    val rebate: Float = 1f
)
