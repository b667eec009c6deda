/*
 * Invite activation reply with a status code and message, defaulting to 0 and empty.
 */
package com.britevo.comics.model.dto

data class ActivateInviteRespModel(
    val status: Int = 0,
    val message: String = ""
)
