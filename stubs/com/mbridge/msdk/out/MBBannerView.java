// Stand-in for Mintegral (MBridge) SDK class MBBannerView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.out;

public class MBBannerView {
    public void setBannerAdListener(BannerAdListener value) {
    }
}
