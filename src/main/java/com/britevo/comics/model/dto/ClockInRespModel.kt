/*
 * Carries a clock-in result; every field has a default, so missing values read as false, null or
 * zero.
 */
package com.britevo.comics.model.dto

data class ClockInRespModel(
    val success: Boolean = false,
    val reward: String? = null,
    val coinsAdded: Int = 0
)
