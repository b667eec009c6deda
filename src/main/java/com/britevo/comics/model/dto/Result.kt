/*
 * Generic wrapper pairing a success flag and message with optional typed data; defaults give an
 * unsuccessful, empty result.
 */
package com.britevo.comics.model.dto

data class Result<T>(
    val success: Boolean = false,
    val message: String? = null,
    val data: T? = null
)
