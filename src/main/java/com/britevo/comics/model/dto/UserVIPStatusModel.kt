/*
 * Holds VIP status; expiryTime defaults to -1 and error to null.
 */
package com.britevo.comics.model.dto

data class UserVIPStatusModel(
    val isVipStatus: Boolean = false,
    val svipStatus: Boolean = false,
    val expiryTime: Long = -1,
    val message: String? = null,
    val error: Boolean? = null
)
