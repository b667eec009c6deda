/*
 * Data for a deferred Facebook deep link, logged with type "1" when opened.
 */
package app.init

data class FacebookDeferredDeepLink(
    val mangaId: String,
    val adNo: String,
) : DeepLink
