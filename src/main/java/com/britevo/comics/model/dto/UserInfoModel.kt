/*
 * Holds a user's profile, coin balance and flags; only uid, userSex and userBirth must be passed.
 */
package com.britevo.comics.model.dto

/**
 * readCard defaults to -1, while coins defaults to 0.
 */
data class UserInfoModel(
    val uid: String,
    val coins: Int = 0,
    val userSex: Int?,
    val userBirth: String?,
    val userName: String? = null,
    val userMail: String? = null,
    val userAvatar: String? = null,
    val userGoogle: Boolean = false,
    val userType: String? = null,
    val readCard: Long = -1L,
    val firstAdvt: Boolean = false,
)
