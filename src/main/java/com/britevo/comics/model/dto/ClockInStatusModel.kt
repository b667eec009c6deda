/*
 * Holds the clock-in status and streak; lastSignInTimestamp is -1 unless a value is given.
 */
package com.britevo.comics.model.dto

data class ClockInStatusModel(
    val success: Boolean = false,
    val signInStreak: Int = 0,
    val lastSignInTimestamp: Long = -1
)
