/*
 * Resolves a deep link target for the launch intent from three sources in order: a VIEW intent's
 * query parameters, a MAIN intent's notification path extra, then deferred Facebook app link data.
 * The first non-null result is cast to VipSelectModelStore. Tracking for it is launched in the
 * deep link view model's scope, so handle does not wait for it.
 */
package app.init

import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.logging.EventTracker
import app.error.AppRuntimeException
import com.wyjson.router.meta as sendTo
import com.wyjson.router.GoRouter as Routes
import app.util.AppLog
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.init.FacebookDeepLink as EventStore
import app.init.DeepLink as VipSelectModelStore

class IntentDeepLinkHandler(val intent: Intent?) {
    suspend fun handle() {
        val normalDeepLink = intent?.let processNormalLink@{
            if (it.action == Intent.ACTION_VIEW) {
                val uri = it.data ?: return@processNormalLink null
                val bookId = uri.getQueryParameter("bookId").takeIf { it.isNullOrBlank().not() }
                val base64Flag = uri.getBooleanQueryParameter("base64", false)
                val chapterId = uri.getQueryParameter("").takeIf { it.isNullOrBlank().not() }
                // With base64=true the bookId is decoded from Base64 as UTF-8, and a failed decode
                // or a blank result gives no link. ?bookId=42 without the flag gives
                // EventStore("42", ...), and a missing chapter id is passed as the text "null".
                if (base64Flag && bookId?.isNotEmpty() == true) {
                    runCatching { String(Base64.decode(bookId, Base64.DEFAULT), Charset.forName("UTF-8")) }.getOrNull()
                } else {
                    bookId
                }?.takeIf { it.isNotBlank() }
                    ?.let { bookId -> EventStore(bookId, chapterId.toString()) }
            } else {
                null
            }
        }

        val firebaseNotificationData = intent?.let processFirebaseNotification@{
            // This runs only when no VIEW link was found. Any exception while resolving the path
            // gives null, as does an AppRuntimeException from sendTo.
            if (it.action == Intent.ACTION_MAIN && normalDeepLink == null) {
                val path = it.extras?.getString("path")
                path?.let { path ->
                    AppLog.d("[FirebaseNotification]", "[path]: $path")
                }
                return@processFirebaseNotification runCatching {
                    // '#' is escaped as %23 before parsing so it stays in the path rather than
                    // starting a fragment.
                    val route = Routes.resolve(
                        path?.replace("#", "%23")
                            ?.takeIf { it.isNotBlank() }
                            ?.let { p -> runCatching { Uri.parse(p) }.getOrNull() },
                    )
                    val destination = try {
                        route.sendTo()
                    } catch (e: AppRuntimeException) {
                        null
                    }
                    val inChapterListPage = destination != null
                    if (inChapterListPage) {
                        app.eventlog.EventTracker.logEvent("msg_notification_click", run {
                            "path" to path
                        })
                        FirebaseNotification(route)
                    } else {
                        null
                    }
                }.getOrNull()
            }
            // Reached for non-MAIN intents or when a VIEW link already exists.
            null
        }

        val selectVipModelStore: VipSelectModelStore? =
            (normalDeepLink ?: firebaseNotificationData
            ?: withTimeoutOrNull(5_000) {
                FacebookAppLinkFetcher().fetch()
            }) as VipSelectModelStore?

        // 三方匹配数据
        val thirdPartyDeepLink = selectVipModelStore
        DeepLinkManager.deepLinkViewModel.value.viewModelScope.launch {
            thirdPartyDeepLink?.let { DeepLinkViewTracker(it).invoke() }
        }
    }
}
