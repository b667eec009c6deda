/*
 * Acts on the deep link that started the app. Facebook links are logged and opened in the reader
 * once URL validation passes. A Firebase notification navigates to its route card, and any other
 * kind is ignored.
 */
package app.init

import app.boot.ComicNavigator
import app.eventlog.EventTracker
import com.wyjson.router.Card as RouteBuilder

class DeepLinkViewTracker(
    private val initialDeepLink: DeepLink
) {

    suspend operator fun invoke() {
        when (val deepLink = initialDeepLink) {
            is FacebookDeepLink,
            is FacebookDeferredDeepLink -> {
                val urlValidationPassed = UrlValidator().validate()
                if (urlValidationPassed) {
                    val (mangaId, adNo) = when (deepLink) {
                        is FacebookDeepLink -> deepLink.mangaId to deepLink.adNo
                        is FacebookDeferredDeepLink -> deepLink.mangaId to deepLink.adNo
                        else -> null to null
                    }

                    // The type is "1" for a deferred link and "0" for a direct one. A null id or
                    // ad number is logged as an empty string.
                    EventTracker.logEvent(
                        "fb_deeplink_view",
                        "bookId" to (mangaId ?: ""),
                        "type" to if (deepLink is FacebookDeferredDeepLink) "1" else "0",
                        "adNo" to (adNo ?: "")
                    )
                    ComicNavigator.openReader(mangaId!!)
                }
            }

            is FirebaseNotification -> {
                RouteBuilder.navigate(deepLink.card, null)
            }

            else -> {}
        }
    }
}
