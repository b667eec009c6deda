// Stand-in for Yandex Mobile Ads SDK class MobileAds (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.common;

public final class MobileAds {
    public static String getLibraryVersion() {
        return "";
    }
}
