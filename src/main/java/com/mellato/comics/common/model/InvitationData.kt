/*
 * Pairs an invitation code with its URL, as two plain strings.
 */
package com.mellato.comics.common.model

data class InvitationData(
    val inviteCode: String,
    val inviteUrl: String,
)
