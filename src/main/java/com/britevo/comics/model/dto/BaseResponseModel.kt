/*
 * Reply carrying only a success flag and message, defaulting to false and empty.
 */
package com.britevo.comics.model.dto

data class BaseResponseModel(
    val success: Boolean = false,
    val message: String = ""
)
