/*
 * Suspends until the Facebook SDK hands back deferred app link data through TaskCompletionResumer,
 * or resumes with null at once when the SDK is not initialized.
 */
package app.init

import util.ActivityTracker
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookAppLinkFetcher {
    suspend fun fetch(): Any? =
        // 三方数据源fb
        suspendCancellableCoroutine<Any?> { cont ->
            if (!FacebookSdk.isInitialized()) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            val context = ActivityTracker.currentContext()
            val resumer = TaskCompletionResumer(cont)
            if (context == null) {
                // Without a tracked context this throws out of fetch instead of resuming with
                // null.
                throw NullPointerException("Argument 'context' cannot be null")
            } else {
                AppLinkData.fetchDeferredAppLinkData(context, resumer)
            }
        }
}
