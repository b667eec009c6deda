// Stand-in for AppLovin MAX's native ad view; c(view) is an SDK-internal step, a no-op here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
