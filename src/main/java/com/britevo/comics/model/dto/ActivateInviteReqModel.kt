/*
 * Invite activation request, where `pkName` falls back to null if the package lookup throws.
 */
package com.britevo.comics.model.dto

import util.ActivityTracker

data class ActivateInviteReqModel @JvmOverloads constructor(
    val uid: String,
    val inviteCode: String,
    val pkName: String? = runCatching { ActivityTracker.packageName() }.getOrNull()
)
