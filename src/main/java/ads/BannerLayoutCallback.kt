package ads

import androidx.compose.runtime.DisposableEffectResult
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout

/**
 * Function object whose result depends on kind; the argument is ignored. Kinds 0 and 2 return a
 * DisposableEffectResult that destroys the banner layout and swallows any exception. Kind 1 and
 * any other value return the layout itself.
 */
class BannerLayoutCallback(private val layout: IronSourceBannerLayout, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?) = when(kind) {
        0 -> object : DisposableEffectResult {
            override fun dispose() {
                try {
                    IronSource.destroyBanner(layout)
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }
        1 -> layout
        2 -> object : DisposableEffectResult {
            override fun dispose() {
                try {
                    IronSource.destroyBanner(layout)
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }
        else -> layout
    }
}
