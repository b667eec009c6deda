/*
 * Copies the user state with the given, possibly null, user info and reloading cleared.
 */
package app.comics

import com.britevo.comics.model.dto.UserInfoModel
import com.britevo.comics.viewmodel.UserState

internal suspend fun updateUserInfoCoroutine(
    userInfoModel: UserInfoModel?,
    userState: UserState
): UserState {

    return userState.copy(
        userInfo = userInfoModel,
        isReloading = false
    )
}
