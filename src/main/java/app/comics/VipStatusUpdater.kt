/*
 * Returns a copy of the given user state with isVip set to true.
 */
package app.comics

import com.britevo.comics.viewmodel.UserState

class VipStatusUpdater(private val userState: UserState) {
    fun update(): UserState = userState.copy(isVip = true)
}
