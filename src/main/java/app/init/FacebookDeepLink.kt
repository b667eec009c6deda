/*
 * Data for a direct Facebook deep link: the manga to open and its ad number.
 */
package app.init

data class FacebookDeepLink(
    val mangaId: String,
    val adNo: String,
) : DeepLink
