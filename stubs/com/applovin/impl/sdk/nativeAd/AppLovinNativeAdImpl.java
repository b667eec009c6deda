// Stand-in for AppLovin's native ad model; x(task) is an SDK-internal lookup with no result here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {
    public static Object x(tl task) {
        return null;
    }
}
