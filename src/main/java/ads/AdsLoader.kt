/*
 * Facebook Audience Network backend for the rewarded, floating banner and inline rectangle ad
 * slots. initAds must run first: it holds the single rewarded ad instance in rewardedAd and
 * suspends until that ad's load finishes. The two view factories build a fresh AdView on each
 * call. They start loading and return it wrapped in AdViewWrapper without waiting for the load.
 */
package ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.RewardedVideoAd
import com.toonink.funcomics.R
import util.ActivityTracker
import app.util.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object AdsLoader: AdsProvider {
    @SuppressLint("StaticFieldLeak")
    @JvmField var rewardedAd: RewardedVideoAd? = null
    @JvmField var callback: (() -> Unit)? = null

    /**
     * Runs ShowFacebookRewardedAd as a suspend block on the main dispatcher, because ad display
     * touches views.
     */
    override suspend fun unlockAd(callback: () -> Unit) {
        withContext(Dispatchers.Main) {
            (ShowFacebookRewardedAd(callback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }



    override suspend fun createPlaceholder(context: Context): Any {
        // A missing or blank resource becomes null. Here it is still passed to AdView; in debug
        // mode it is interpolated into the text as "null".
        val unitId = runCatching { context.getString(R.string.facebook_float_unit_id) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
        val adView = AdView(
            context,
            if (ActivityTracker.isDebugMode()) "IMG_16_9_APP_INSTALL#$unitId" else unitId,
            AdSize.BANNER_HEIGHT_50
        )
        adView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        adView.loadAd()
        return AdViewWrapper(adView)
    }


    override suspend fun initAds(context: Context) {
        // 预加载广告
        if (rewardedAd != null) {
            return
        }
        val unitId = runCatching { context.getString(R.string.facebook_reward_unit_id) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
        if (unitId == null) {
            AppLog.error("Facebook reward unit id is empty")
            return
        }

        rewardedAd = RewardedVideoAd(
            context,
            if (ActivityTracker.isDebugMode()) "PLAYABLE#${unitId}" else unitId
        )
        // The continuation is handed only to FacebookRewardedListener, so this coroutine stays
        // suspended until that listener resumes it or the caller is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val loadAdConfig = rewardedAd?.buildLoadAdConfig()
                ?.withAdListener(FacebookRewardedListener(continuation))
                ?.build()
            rewardedAd?.loadAd(loadAdConfig)
        }

    }

    /**
     * Same flow as createPlaceholder, but it uses the banner unit id and a 250-high rectangle.
     * pageIndex is unused.
     */
    override suspend fun createComposable(
        pageIndex: Int,
        context: Context
    ): Any {
        val unitId = runCatching { context.getString(R.string.facebook_banner_unit_id) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
        val adView = AdView(
            context,
            if (ActivityTracker.isDebugMode()) "IMG_16_9_APP_INSTALL#$unitId" else unitId,
            AdSize.RECTANGLE_HEIGHT_250
        )
        adView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        adView.loadAd()
        return AdViewWrapper(adView)
    }

}
