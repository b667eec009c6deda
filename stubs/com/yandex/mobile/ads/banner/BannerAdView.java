// Stand-in for Yandex Mobile Ads SDK class BannerAdView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    public void setBannerAdEventListener(BannerAdEventListener value) {
    }
}
