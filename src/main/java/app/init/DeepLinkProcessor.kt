/*
 * Runs after sign-in. It refreshes the user's status, then clears the home view model's jobs.
 * After that it opens the deep link at most once, comparing it with the last URL stored in
 * preferences to skip repeats.
 */
package app.init

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.comics.CloseAllJobsAction
import ti.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import com.wyjson.router.Card as RouteBuilder
import com.wyjson.router.GoRouter as RouterHolder
import app.util.AppLog
import app.util.PreferenceStore
import com.google.firebase.auth.FirebaseAuth

class DeepLinkProcessor(
    private val handleDeepLink: Boolean,
    private val deepLinkUrl: String,
) {
    suspend operator fun invoke(scope: CoroutineScope?) {
        // Nothing happens when this call on the auth instance yields null.
        val user = FirebaseAuth.getInstance().d() ?: return
        DeepLinkManager.userRepository.value.refreshUserStatus(user, handleDeepLink)
        val homeViewModel = DeepLinkManager.deepLinkViewModel.value
        // Launched in the home view model's scope and not awaited.
        CoroutineLauncher.launch(
            homeViewModel.viewModelScope,
            block = CloseAllJobsAction(homeViewModel, null)
        )

        if (handleDeepLink && deepLinkUrl.isNotBlank()) {
            try {
                val lastDeepLinkUrl = PreferenceStore
                    .getInstance("")
                    .getString("last_deeplink")

                if (deepLinkUrl == lastDeepLinkUrl) {
                    AppLog.d("[Deeplink]: same deeplinkUrl, ignore", deepLinkUrl)
                    return
                }
                RouteBuilder.navigate(RouterHolder.instance.parseUri(Uri.parse(deepLinkUrl)), null)
                // Saved only after navigation returns. A URL that failed to parse or route is
                // therefore tried again next time.
                PreferenceStore.getInstance("").putString("last_deeplink", deepLinkUrl)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
