/*
 * Fetches invitation info on the IO dispatcher and publishes the result through the given Compose
 * state.
 */
package app.invite2

import androidx.compose.runtime.MutableState
import app.billing.InvitationInfoFetcher
import app.billing.UserPageAbDeps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSharedState(updateInfo: UserPageAbDeps, currentUserPageAbInfo: MutableState<Any?>) {
    // The state is written after withContext returns, back on the caller's dispatcher.
    currentUserPageAbInfo.value = withContext(Dispatchers.IO) { InvitationInfoFetcher(updateInfo).fetch(this) }
}
