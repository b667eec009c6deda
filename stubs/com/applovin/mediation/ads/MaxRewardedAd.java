// Stand-in for AppLovin MAX's rewarded ad: no network. loadAd reports loaded; showAd runs
// displayed, the user reward, then hidden, on the main thread (a show before a load fails).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * No network: loadAd marks the ad ready and reports it loaded; showAd clears readiness, then
 * reports displayed, a reward with an empty label and zero amount, and hidden, or a display
 * failure if it was not ready. The ad has no network name and zero revenue, unlike MAX, which
 * fetches a real ad, shows it full screen and pays the reward set on the dashboard.
 */
public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            synchronized (this) {
                ready = true;
            }
            if (listener != null) {
                listener.onAdLoaded(new Ad(adUnitId));
            }
        });
    }

    public void showAd() {
        showAd((Activity) null);
    }

    public void showAd(Activity activity) {
        final boolean wasReady;
        synchronized (this) {
            wasReady = ready;
            ready = false;
        }
        main.post(() -> {
            if (listener == null) {
                return;
            }
            Ad ad = new Ad(adUnitId);
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, new Error(-23, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onUserRewarded(ad, new Reward());
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
    }

    private static final class Ad implements MaxAd {
        private final String unit;

        Ad(String unit) {
            this.unit = unit;
        }

        @Override
        public String getAdUnitId() {
            return unit;
        }

        @Override
        public String getNetworkName() {
            return "";
        }

        @Override
        public double getRevenue() {
            return 0.0;
        }
    }

    private static final class Error implements MaxError {
        private final int code;
        private final String message;

        Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    private static final class Reward implements MaxReward {
        @Override
        public String getLabel() {
            return "";
        }

        @Override
        public int getAmount() {
            return 0;
        }
    }
}
