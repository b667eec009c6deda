package app.comics

import com.britevo.comics.model.dto.UserVIPStatusModel
import com.britevo.comics.viewmodel.UserState

class VipStatusStateUpdater(
    private val vipStatus: UserVIPStatusModel?,
) : (UserState) -> UserState {
    /**
     * A null status gives non-VIP, non-SVIP and expiry -1. Loading is always cleared.
     */
    override fun invoke(value: UserState): UserState {
        return value.copy(
            isV = vipStatus?.isVipStatus ?: false,
            isSv = vipStatus?.svipStatus ?: false,
            expiry = vipStatus?.expiryTime ?: -1L,
            isLoading = false,
        )
    }
}
