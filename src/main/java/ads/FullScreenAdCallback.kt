/*
 * Logs each full-screen ad lifecycle event. When an ad is dismissed or fails to show, it clears
 * the cached rewarded ad in the holder picked by kind. For kind 0, clearing lets preloadRewardedAd
 * load again, because it skips loading while AdLoaderImpl.rewardedAd is set.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.util.AppLog

class FullScreenAdCallback(
    val kind: Int,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        AppLog.d("Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        AppLog.d("Ad dismissed fullscreen content.")
        // kind 0 targets AdLoaderImpl and any other value targets RewardedAdLoader, the same split
        // that RewardedLoadCallback uses for variant.
        when (kind) {
            0 -> AdLoaderImpl.rewardedAd = null
            else -> RewardedAdLoader.rewardedAd = null
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLog.d("Ad failed to show fullscreen content.")
        when (kind) {
            0 -> AdLoaderImpl.rewardedAd = null
            else -> RewardedAdLoader.rewardedAd = null
        }
    }

    override fun onAdImpression() {
        AppLog.d("Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        AppLog.d("Ad showed fullscreen content.")
    }
}
