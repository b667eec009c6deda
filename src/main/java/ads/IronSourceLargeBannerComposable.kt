/*
 * Compose host for a large IronSource banner that is rebuilt whenever adCapacity changes.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource

@Composable
fun IronSourceLargeBannerComposable(adCapacity: Int, context: Context) {
    val key = adCapacity
    // Each new adCapacity value creates and loads a new banner.
    val banner = remember(key) {
        IronSource.createBanner(context as Activity, ISBannerSize.LARGE).also {
            IronSource.loadBanner(it)
        }
    }
    // Keyed on the banner, so when a new banner replaces it, the old one is destroyed.
    DisposableEffect(banner) {
        onDispose { IronSource.destroyBanner(banner) }
    }
    // AndroidView runs its factory only once per node. Keying on the banner makes a replaced
    // banner get a new node, so the new view is actually shown.
    androidx.compose.runtime.key(banner) {
        AndroidView(factory = { banner }, modifier = Modifier.fillMaxSize())
    }
}
