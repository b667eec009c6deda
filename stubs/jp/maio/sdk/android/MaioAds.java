// Stand-in for the maio SDK entry point (the ad SDK is not rebuilt here): it keeps the listener
// it is given and reports an empty SDK version.
package jp.maio.sdk.android;

public final class MaioAds {
    private static MaioAdsListenerInterface listener;

    private MaioAds() {
    }

    public static String getSdkVersion() {
        return "";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface l) {
        listener = l;
    }
}
