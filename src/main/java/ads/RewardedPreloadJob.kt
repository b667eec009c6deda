/*
 * Suspends until a rewarded ad is cached in AdLoaderImpl, and returns at once if one is already
 * there. Otherwise it starts a load with the ad unit id from resources and waits for
 * RewardedLoadCallback variant 0 to store the result and resume it.
 */
package ads

import android.content.Context
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.toonink.funcomics.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import util.ActivityTracker

suspend fun preloadRewardedAd(context: Context) {
    return suspendCancellableCoroutine { continuation ->
        // Load a RewardedAd.
        if (AdLoaderImpl.rewardedAd != null) {
            continuation.resume(Unit)
        } else {
            // In debug builds, a test device is registered with AdSettings before the request is
            // built.
            if (ActivityTracker.isDebug()) {
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH")
            }
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                context, context.getString(R.string.admob_unit_id),
                adRequest, RewardedLoadCallback(continuation, 0)
            )
        }
    }
}
