/*
 * Reward task record; status defaults to -1 and added coins to 0.
 */
package com.mellato.comics.common.model

data class RewardTask(
    val taskId: String,
    val taskName: String,
    val status: Int = -1,
    val addCoins: Int = 0
)
