/*
 * Suspends until a rewarded ad load finishes, returning at once if RewardedAdLoader.rewardedAd is
 * already set. Otherwise it starts an AdMob rewarded load whose callback receives the continuation
 * to resume.
 */
package ads

import android.content.Context
import util.ActivityTracker
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.toonink.funcomics.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PreloadRewardedAd(private val context: Context) {
    suspend operator fun invoke() {
        // Resuming is left to RewardedLoadCallback; if it never resumes, the caller stays
        // suspended until cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            if (RewardedAdLoader.rewardedAd != null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // Test-device registration with the Facebook Audience Network settings happens only in
            // debug builds.
            if (ActivityTracker.isDebug()) {
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH")
            }
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                context,
                context.getString(R.string.admob_unit_id),
                adRequest,
                RewardedLoadCallback(continuation, 1),
            )
        }
    }
}
