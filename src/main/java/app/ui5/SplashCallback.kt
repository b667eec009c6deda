/*
 * Splash activity callback chosen by type: 0 marks the activity ready and starts deep-link
 * handling, 1 reports the ready flag, and any other type leaves the splash.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import com.britevo.comics.activity.SplashActivity
import app.init.DeepLinkManager
import com.wyjson.router.GoRouter as Router
import com.wyjson.router.navigate
import com.wyjson.router.navigationCallback
import kotlinx.coroutines.launch

class SplashCallback(val activity: SplashActivity, val type: Int) : () -> Any? {
    override fun invoke(): Any? =
        when(type) {
            0 ->
                with (activity) {
                    isReady.value = true
                    val intent = getIntent()

                    // The launch intent is handled in the deep-link view model's scope, not the
                    // activity's.
                    DeepLinkManager.deepLinkViewModel.value.viewModelScope.launch {
                        app.init.IntentDeepLinkHandler(intent).handle()
                    }
                    Unit
                }
            1 -> activity.isReady.value
            else ->
                with(activity) {
                    // Once the activity is finishing or destroyed, a late call does nothing.
                    if (!isFinishing && !isDestroyed) {
                        // A tracker failure yields null, which falls through to the plain finish
                        // branch.
                        val topActivity = runCatching { util.ActivityTracker.currentActivity() }.getOrNull()
                        if (topActivity is SplashActivity) {
                            // Finish runs from the navigation callback instead of right away.
                            Router.build("/pages/home").navigate(navigationCallback { finish() })
                        } else {
                            finish()
                        }
                    }
                    Unit
                }
        }
}
