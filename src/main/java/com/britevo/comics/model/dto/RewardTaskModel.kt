/*
 * Holds a success flag and a reward task list, which default to false and empty.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.RewardTask

data class RewardTaskModel(
    val success: Boolean = false,
    val tasks: List<RewardTask> = emptyList(),
)
