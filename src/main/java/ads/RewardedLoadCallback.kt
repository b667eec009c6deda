/*
 * Turns the ads SDK's rewarded-ad load result into a resumed coroutine. It stores the loaded ad,
 * or null on failure, in the holder chosen by variant, then resumes the continuation with Unit.
 * Both outcomes resume, so a caller such as preloadRewardedAd returns either way and must check
 * the holder to learn whether loading succeeded.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.util.AppLog

class RewardedLoadCallback(
    val continuation: Continuation<Unit>,
    val variant: Int  // 0 stores the ad in AdLoaderImpl, anything else in RewardedAdLoader
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (variant) {
            0 -> {
                // The variant 0 failure log adds the error code and the mediation adapter class
                // name, while the other branch logs only the message.
                AppLog.e("onAdFailedToLoad:[${adError.getCode()}]${adError.getMessage()}", "mediationAdapterClassName: ${adError.getResponseInfo()?.getMediationAdapterClassName()}")
                AdLoaderImpl.rewardedAd = null
                continuation.resume(Unit)
            }
            else -> {
                AppLog.e("onAdFailedToLoad", adError.getMessage())
                RewardedAdLoader.rewardedAd = null
                continuation.resume(Unit)
            }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        when (variant) {
            0 -> {
                AppLog.d("onAdLoaded", ad)
                // The holder is written before resuming, so it is already set when the suspended
                // caller continues.
                AdLoaderImpl.rewardedAd = ad
                continuation.resume(Unit)
            }
            else -> {
                AppLog.d("onAdLoaded", ad)
                RewardedAdLoader.rewardedAd = ad
                continuation.resume(Unit)
            }
        }
    }
}
