// Stand-in for Fyber FairBid SDK class Interstitial (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class Interstitial {
    public static void setInterstitialListener(InterstitialListener listener) {
    }
}
