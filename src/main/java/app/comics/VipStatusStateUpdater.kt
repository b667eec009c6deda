/*
 * A function object that copies a UserState with its VIP fields taken from the status model and
 * clears isReloading. A null model gives a non-VIP state with an expiry of -1.
 */
package app.comics

import com.britevo.comics.model.dto.UserVIPStatusModel
import com.britevo.comics.viewmodel.UserState

class VipStatusStateUpdater(
    private val vipStatus: UserVIPStatusModel?,
) : (UserState) -> UserState {
    override fun invoke(value: UserState): UserState {
        return value.copy(
            isVip = vipStatus?.isVipStatus ?: false,
            isSVip = vipStatus?.svipStatus ?: false,
            vipExpiredTime = vipStatus?.expiryTime ?: -1L,
            isReloading = false,
        )
    }
}
