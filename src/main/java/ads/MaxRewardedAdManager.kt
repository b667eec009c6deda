/*
 * Serves AppLovin rewarded ads as an AdsProvider and also builds inline MAX banner views. initAds
 * must run first, because it creates and starts loading the rewarded instance. unlockAd shows that
 * ad only when it is ready and stores the reward action, which onUserRewarded invokes and then
 * clears. The listener callbacks keep the ad loaded: a hidden ad or a display failure reloads at
 * once, and a load failure reloads with exponential backoff through ActionTask(0) on the main
 * handler. A successful load resets that backoff.
 */
package ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import com.toonink.funcomics.R
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import util.ActivityTracker
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

object MaxRewardedAdManager : AdsProvider, MaxRewardedAdListener {
    // AppLovin Rewarded Ad reference
    var maxRewardedAd: MaxRewardedAd? = null

    // Callback for after-reward action
    private var onRewardedCallback: (() -> Unit)? = null

    // Retry logic for ad load
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counts consecutive load failures; onAdLoaded sets it back to zero.
     */
    private var retryExponent = 0.0

    // -- AdsProvider methods --

    override suspend fun unlockAd(onUnlocked: () -> Unit) {
        // runCatching swallows any exception, so the caller gets no failure signal.
        runCatching {
            // A null ad and a not-ready ad both lead to the toast, and onUnlocked is never called
            // in either case.
            if (maxRewardedAd?.isReady != true) {
                val toast = ToastMessage()
                toast.style = ToastStyle(5)
                toast.duration = 3000
                toast.message = "AD not loaded yet."
                ToastUtil.show(toast)
            } else {
                // Find current activity, or fallback to show on global context
                val activity = ActivityTracker.currentActivity()
                // Stored before showing so onUserRewarded can run it; a later unlock replaces an
                // earlier action that was never rewarded.
                onRewardedCallback = onUnlocked

                if (activity != null) {
                    maxRewardedAd?.showAd(activity)
                } else {
                    maxRewardedAd?.showAd()
                }
            }
        }
    }

    override suspend fun initAds(context: Context) {
        runCatching {
            // A blank resource id becomes null, so no instance is created and maxRewardedAd stays
            // null.
            val id =
                context.getString(R.string.applovin_reward_unit_id).let { if (it.isBlank()) null else it }

            if (id != null) {
                val instance = MaxRewardedAd.getInstance(id, ActivityTracker.currentContext())
                instance.setListener(this)
                instance.loadAd()
                maxRewardedAd = instance
            }
        }
    }

    override suspend fun createPlaceholder(context: Context): Nothing? {
        return null
    }

    override suspend fun createComposable(index: Int, context: Context): Any? {
        // Create the ad view container
        return runCatching {
            val id =
                context.getString(R.string.applovin_inline_unit_id).let { if (it.isBlank()) null else it }
            // A blank inline id returns null, and any exception thrown while building the view
            // also gives null through getOrNull.
            id?.let {
                val view = MaxAdView(it, context)
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )

                view.loadAd()
                AdViewWrapper(view)
            }
        }.getOrNull()
    }

    // -- MaxRewardedAdListener Implementation --

    override fun onAdClicked(maxAd: MaxAd) = Unit

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        maxRewardedAd?.loadAd() // Re-load on fail
    }

    override fun onAdDisplayed(maxAd: MaxAd) = Unit

    override fun onAdHidden(maxAd: MaxAd) {
        // Re-load after the ad is closed
        maxRewardedAd?.loadAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        retryExponent++
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryExponent.toDouble())).toLong())
        // ActionTask(0) reloads whatever maxRewardedAd holds when the delay ends, and it runs on
        // the main thread.
        mainHandler.postDelayed(ActionTask(0), delayMillis)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        retryExponent = 0.0
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        onRewardedCallback?.invoke()
        onRewardedCallback = null
    }
}
