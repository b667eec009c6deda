// Stand-in for AppLovin MAX's native ad placer; c(placer) is an SDK-internal step, a no-op here.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
