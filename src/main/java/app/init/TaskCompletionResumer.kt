/*
 * Resumes one coroutine continuation from either callback style. A Facebook deferred app link
 * result passes on its parsed link or null, and any completed Task passes Unit whatever its
 * outcome.
 */
package app.init

import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TaskCompletionResumer(private val continuation: CancellableContinuation<Any?>) :
    AppLinkData.CompletionHandler,
    OnCompleteListener<Any> {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        continuation.resume(appLinkData?.parseFbDeepLink())
    }

    override fun onComplete(it: Task<Any>) {
        continuation.resume(Unit)
    }
}
