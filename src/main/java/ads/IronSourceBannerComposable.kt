/*
 * Compose host for a standard IronSource banner. It is created and loaded once per composition and
 * destroyed when it leaves.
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
fun IronSourceBannerComposable(context: Context) {
    // 只在首次创建一次广告
    val banner = remember {
        // The cast throws if context is not an Activity.
        IronSource.createBanner(context as Activity, ISBannerSize.BANNER).also {
            IronSource.loadBanner(it)
        }
    }

    DisposableEffect(banner) {
        // Destroys the banner when it leaves the composition, since remember alone would not
        // release it.
        onDispose { IronSource.destroyBanner(banner) }
    }

    AndroidView(
        factory = { banner },
        modifier = Modifier.fillMaxSize()
    )
}
