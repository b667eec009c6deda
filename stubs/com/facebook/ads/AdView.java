// Stand-in for Facebook Audience Network's banner AdView: an empty layout whose load runs the
// SDK's callbacks (loaded, then impression) on the main thread; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public String getPlacementId() { return placementId; }

    public boolean isAdInvalidated() { return destroyed; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            if (destroyed || l == null) return;
            l.onAdLoaded(this);
            l.onLoggingImpression(this);
        });
    }

    public void destroy() { destroyed = true; listener = null; }

    /** The SDK's bridge to the view's own onConfigurationChanged. */
    public static void access$001(AdView view, Configuration configuration) {
        view.superConfigurationChanged(configuration);
    }

    private void superConfigurationChanged(Configuration configuration) { super.onConfigurationChanged(configuration); }
}
