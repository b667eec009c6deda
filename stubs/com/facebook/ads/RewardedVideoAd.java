// Stand-in for Facebook Audience Network's RewardedVideoAd: load reports onAdLoaded; show runs
// impression, completed (the reward callback) and closed, in the SDK's order. No network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No network: loadAd always reports loaded, and show sends its callbacks at once on the main
 * thread, unlike Audience Network, which fetches a video and reports completion only after it
 * plays.
 */
public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public boolean isAdInvalidated() { return destroyed; }
    public boolean isAdLoaded() { return loaded; }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() { return new RewardedVideoAdLoadConfigBuilder(); }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        if (config != null) listener = config.listener;
        main.post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        main.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l == null) return;
            l.onLoggingImpression(this);
            l.onRewardedVideoCompleted();
            l.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() { destroyed = true; listener = null; }

    public final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) { this.listener = listener; return this; }
        public RewardedVideoLoadAdConfig build() { return new RewardedVideoLoadAdConfig(listener); }
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;
        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) { this.listener = listener; }
    }
}
