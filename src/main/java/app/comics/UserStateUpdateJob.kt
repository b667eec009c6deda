/*
 * Produces a new UserState from the given one by copying it with this user info.
 */
package app.comics

import com.britevo.comics.model.dto.UserInfoModel
import com.britevo.comics.viewmodel.UserState

class UserStateUpdateJob(private val userInfo: UserInfoModel) {
    fun run(state: UserState): UserState {
        val results = state.copy(userInfo)
        return results
    }
}
