// Stand-in for Yandex Mobile Ads SDK class RewardedAd (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(RewardedAdEventListener value) {
    }
}
