/*
 * Immutable user membership snapshot whose helpers merge the paid VIP flags with a time-limited
 * free-reading card into one status.
 */
package com.britevo.comics.viewmodel

import androidx.annotation.Keep
import com.britevo.comics.model.dto.UserInfoModel

@Keep
data class UserState(
    val userInfo: UserInfoModel? = null,
    /**
     * 是否VIP
     */
    val isVip: Boolean = false,
    /**
     * 是否SVIP
     */
    val isSVip: Boolean = false,
    /**
     * vip过期时间
     */
    val vipExpiredTime: Long = -1,
    val advtRemainedTimes: Int = 0,
    val advtTotalTimes: Int = 0,
    val isReloading: Boolean = false,
) {
    fun isFreeReading(): Boolean {
        // Free reading holds while the current epoch millis is below readCard; a null user or card
        // yields 0, giving false.
        return System.currentTimeMillis() < (userInfo?.readCard ?: 0L)
    }

    fun isPurchasedVIP() = isVip || isSVip

    fun vipStatus() = isPurchasedVIP() || isFreeReading()
}
