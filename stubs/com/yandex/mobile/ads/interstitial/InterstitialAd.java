// Stand-in for Yandex Mobile Ads SDK class InterstitialAd (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(InterstitialAdEventListener value) {
    }
}
