package com.britevo.comics.model.dto

import util.ActivityTracker

/**
 * 提交奖励任务模型
 *
 * 这是一个用于封装向服务器提交奖励任务数据的模型类
 *
 * @property uid 用户唯一标识符，用于标识奖励任务的发起用户
 * @property taskId 奖励任务唯一标识符，用于标识特定的奖励任务
 * @property taskType 奖励任务类型，用于区分不同类型的奖励任务
 * @property pkName 应用包名
 */
data class SubmitRewardTaskModel(
    val uid: String,
    val taskId: String,
    val taskType: String,
    val pkName: String? = runCatching { ActivityTracker.currentPackageName() }.getOrNull()
)
