// Stand-in for Moloco SDK class Banner (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.moloco.sdk.publisher;

public class Banner {
    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener listener) {
        adShowListener = listener;
    }
}
