/*
 * Connects Facebook rewarded-video callbacks to a suspended coroutine. Either a load or an error
 * resumes the waiting continuation once. Errors and closes clear AdsLoader.rewardedAd, and
 * completion runs AdsLoader.callback and then clears it.
 */
package ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener
import app.util.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FacebookRewardedListener(val continuation: Continuation<Unit>) : RewardedVideoAdListener {
    /**
     * Prevents a second resume, for example an error after a load, which would make the
     * continuation throw IllegalStateException.
     */
    private var resumed = false

    private fun resumeOnce() {
        if (resumed) return
        resumed = true
        continuation.resume(Unit)
    }
    override fun onAdClicked(ad: Ad) {
        AppLog.d("Rewarded video ad clicked!")
    }

    override fun onAdLoaded(ad: Ad) {
        AppLog.d("Rewarded video ad is loaded and ready to be displayed!")
        resumeOnce()
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        // Clears the shared ad reference, then still resumes so the waiting caller returns after a
        // failed load.
        AdsLoader.rewardedAd = null
        val msg =
            "Rewarded video ad error! ${ad?.placementId} ${ad?.isAdInvalidated}"
        val msg2 =
            "[${adError?.errorCode}]: ${adError?.errorMessage}"
        AppLog.d(msg, msg2)

        resumeOnce()
    }

    override fun onLoggingImpression(ad: Ad) {
        AppLog.d("Rewarded video ad impression logged!")
    }

    override fun onRewardedVideoClosed() {
        AdsLoader.rewardedAd = null
        AppLog.d("Rewarded video ad closed!")
    }

    override fun onRewardedVideoCompleted() {
        AppLog.d("Rewarded video completed!")
        // Clearing right after invoking means a stored callback runs at most once.
        AdsLoader.callback?.invoke()
        AdsLoader.callback = null
    }
}
