// Stand-in for the IronSource (LevelPlay) mediation SDK entry point: no network, no real ads.
// Loads answer "available" at once; a show runs opened, rewarded, closed like the SDK does.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LevelPlayRewardedVideoListener rewardedListener;
    private static boolean rewardedAvailable;

    private IronSource() {
    }

    public static void init(Context context, String appKey, InitializationListener listener) {
        if (listener != null) {
            MAIN.post(listener::onInitializationComplete);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * No banner is ever fetched into the layout and no banner listener runs, unlike the SDK.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static synchronized boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    /**
     * This always reports an ad as available, with no request, so no load ever fails.
     */
    public static void loadRewardedVideo() {
        MAIN.post(() -> {
            synchronized (IronSource.class) {
                rewardedAvailable = true;
            }
            LevelPlayRewardedVideoListener l = rewardedListener;
            if (l != null) {
                l.onAdAvailable(new AdInfo());
            }
        });
    }

    public static void showRewardedVideo() {
        final boolean ready;
        synchronized (IronSource.class) {
            ready = rewardedAvailable;
            rewardedAvailable = false;
        }
        MAIN.post(() -> {
            LevelPlayRewardedVideoListener l = rewardedListener;
            if (l == null) {
                return;
            }
            AdInfo info = new AdInfo();
            if (!ready) {
                l.onAdShowFailed(new IronSourceError(509, "No ads to show"), info);
                return;
            }
            // No ad screen appears here; all three callbacks run back to back in one main-thread
            // task.
            l.onAdOpened(info);
            l.onAdRewarded(new Placement(), info);
            l.onAdClosed(info);
        });
    }
}
