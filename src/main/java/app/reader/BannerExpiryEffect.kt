@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reader

import kotlinx.coroutines.CoroutineScope

/**
 * The reader banner's first effect, run when the free card's expiry or the user's VIP state
 * changes: the banner is shown while the user has no VIP and the card has time left.
 */
class BannerExpiryEffect(
    private val expiry: Function0<*>,
    private val withoutVip: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpecialUnlimitedBanner.bannerVisible.value =
            withoutVip() as Boolean && (expiry() as Number).toLong() > System.currentTimeMillis()
    }
}
