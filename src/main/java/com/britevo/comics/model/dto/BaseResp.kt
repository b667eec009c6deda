/*
 * Generic reply wrapper that pairs a success flag with a nullable payload of type `T`.
 */
package com.britevo.comics.model.dto

data class BaseResp<T>(
    val success: Boolean = false,
    val data: T? = null,
)
