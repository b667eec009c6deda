/*
 * Serves as the in-app AdMob banner and rewarded provider. It builds AdViews wrapped in
 * AdViewWrapper, and hands rewarded-ad preloading and showing to helpers that run on the main
 * dispatcher.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.toonink.funcomics.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdLoaderImpl : AdsProvider {
    var rewardedAd: RewardedAd? = null

    override suspend fun createPlaceholder(context: Context): AdViewWrapper {
        val wrapper = AdView(context)
        // Sizing waits until after layout, when the view has a measured width. Pixels are divided
        // by density to get dp, so 1080 px at density 3.0 gives a 360 dp banner. The returned
        // wrapper holds an AdView that has not yet requested an ad.
        wrapper.post {
            val adWidth = (wrapper.width / context.resources.displayMetrics.density).toInt()
            wrapper.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth))
            wrapper.adUnitId = context.getString(R.string.admob_banner_unit_id)
            wrapper.loadAd(AdRequest.Builder().build())
        }
        return AdViewWrapper(wrapper)
    }

    override suspend fun initAds(context: Context) {
        // Preloading is switched to the main dispatcher whatever dispatcher the caller is on.
        return withContext(Dispatchers.Main) {
            preloadRewardedAd(context)
        }
    }

    /**
     * Unlike createPlaceholder, sizing and loading happen at once with a fixed width, so the
     * request does not wait for a layout pass.
     */
    override suspend fun createComposable(galleryCount: Int, context: Context): AdViewWrapper {
        val adView = AdView(context)
        // Inline adaptive banner with a fixed width in dp
        val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, 360)

        adView.setAdSize(adSize)
        adView.adUnitId = context.getString(R.string.admob_banner_unit_id)

        adView.loadAd(AdRequest.Builder().build())
        return AdViewWrapper(adView)
    }

    override suspend fun unlockAd(onRewarded: () -> Unit) {
        // Runs the rewarded-ad display block on the main dispatcher, with this coroutine scope as
        // its receiver.
        withContext(Dispatchers.Main) {
            (ShowRewardedAd(onRewarded, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
