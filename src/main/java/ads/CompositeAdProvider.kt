/*
 * Routes each AdsProvider call to one of three providers. initAds initializes only the reward
 * provider, so the inline and banner providers get no initAds call through this class. Each of
 * them must be ready without it.
 */
package ads

import android.content.Context

/**
 * 组合 Provider：将三类广告委托给不同实现
 * - 漫画页间广告 (createComposable) → inline
 * - 底部横幅广告 (createPlaceholder) → banner
 * - 激励广告 (initAds, unlockAd) → reward
 */
class CompositeAdProvider(
    private val inline: AdsProvider,
    private val banner: AdsProvider,
    private val reward: AdsProvider,
) : AdsProvider {

    override suspend fun initAds(context: Context) {
        reward.initAds(context)
    }

    /** 漫画页间广告 */
    override suspend fun createComposable(pageIndex: Int, context: Context): Any? {
        return inline.createComposable(pageIndex, context)
    }

    /** 底部横幅广告 */
    override suspend fun createPlaceholder(context: Context): Any? {
        return banner.createPlaceholder(context)
    }

    /** 激励广告 */
    override suspend fun unlockAd(callback: () -> Unit) {
        reward.unlockAd(callback)
    }
}
