/*
 * Disposable effect result that destroys its banner layout when Compose disposes the effect.
 */
package ads;

import androidx.compose.runtime.DisposableEffectResult;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public final class BannerDisposable implements DisposableEffectResult {
    public final IronSourceBannerLayout banner;
    public final int kind;

    public BannerDisposable(IronSourceBannerLayout layout, int kind) {
        this.kind = kind;
        this.banner = layout;
    }

    @Override
    public final void dispose() {
        // Both branches call destroyBanner, so kind does not change what dispose does.
        switch (kind) {
            case 0: {
                IronSource.destroyBanner(banner);
                break;
            }
            default: {
                IronSource.destroyBanner(banner);
                break;
            }
        }
    }
}
