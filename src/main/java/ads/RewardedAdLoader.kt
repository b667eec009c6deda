/*
 * Serves AdMob ads as an AdsProvider. Loading and showing rewarded ads are handed to
 * PreloadRewardedAd and ShowRewardedAdSimple on the main dispatcher. Inline slots get an
 * adaptive-banner AdView wrapped in AdViewWrapper, and there is never a placeholder.
 */
package ads

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.toonink.funcomics.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RewardedAdLoader : AdsProvider {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var rewardedAd: RewardedAd? = null

    override suspend fun unlockAd(onUnlocked: () -> Unit) {
        // Switches to Main, then calls the ShowRewardedAdSimple block with this scope as its
        // CoroutineScope receiver; the cast throws if that object is not such a suspend lambda.
        withContext(Dispatchers.Main) {
            (ShowRewardedAdSimple(onUnlocked, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }

    override suspend fun initAds(context: Context) {
        withContext(Dispatchers.Main) {
            PreloadRewardedAd(context)()
        }
    }

    override suspend fun createPlaceholder(context: Context): Nothing? {
        return null
    }

    override suspend fun createComposable(index: Int, context: Context): AdViewWrapper {
        return AdViewWrapper(
            view = AdView(context).apply {
                // Asks the SDK for an inline adaptive banner 360 dp wide in the current
                // orientation; the SDK picks the height.
                setAdSize(
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        context,
                        360,
                    ),
                )

                // The unit id is set before loadAd, which needs it to request an ad.
                adUnitId = context.getString(R.string.admob_banner_unit_id)
                loadAd(AdRequest.Builder().build())
            },
        )
    }
}
