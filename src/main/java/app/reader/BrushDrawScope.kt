@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The reader banner's countdown: while the user has no VIP and the free card has time left, the
 * time left is written each second as hh:mm:ss (mm:ss under an hour); when it runs out the banner
 * hides and [onExpired] runs.
 */
class BrushDrawScope(
    private val withoutVip: Function0<*>,
    private val expiry: Function0<*>,
    private val onExpired: Function0<*>,
    @Suppress("unused") private val color: MutableState<*>,
    private val timeLeft: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!(withoutVip() as Boolean)) return
        while (true) {
            val left = (expiry() as Number).toLong() - System.currentTimeMillis()
            if (left <= 0) break
            val h = left / 3600000
            val m = left / 60000 % 60
            val s = left / 1000 % 60
            timeLeft.value = if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
            delay(1000)
        }
        if (SpecialUnlimitedBanner.bannerVisible.value as Boolean) {
            SpecialUnlimitedBanner.bannerVisible.value = false
            onExpired()
        }
    }
}
