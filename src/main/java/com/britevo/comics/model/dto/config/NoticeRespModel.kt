/*
 * Carries two separate notice lists, noticeA and noticeB, in one response.
 */
package com.britevo.comics.model.dto.config

data class NoticeRespModel(
    val noticeA: List<NoticeModel>,
    val noticeB: List<NoticeModel>
)
