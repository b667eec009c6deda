// Stand-in for IronSource's LevelPlay native ad; c(ad) is the SDK's internal step, a no-op here.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd ad) {
    }
}
