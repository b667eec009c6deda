/*
 * Returns a copy of the user state with isReloading set to true.
 */
package app.comics

import com.britevo.comics.viewmodel.UserState

internal suspend fun setLoadingStateCoroutine(prev: UserState): UserState {
    return prev.copy(
        isReloading = true
    )
}
