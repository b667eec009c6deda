/*
 * Holds a login result; firstSign is false unless set.
 */
package com.britevo.comics.model.dto

data class UserLoginRespModel(
    val success: Boolean,
    val uid: String,
    val token: String,
    val firstSign: Boolean = false
)
