/*
 * Ad status made of a success flag and two quota counts, each defaulting to false or zero.
 */
package com.britevo.comics.model.dto

data class AdvtStatusModel(
    val success: Boolean = false,
    val totalQuota: Int = 0,
    val userQuota: Int = 0
)
