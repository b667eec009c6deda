// Stand-in for Fyber FairBid SDK class InterstitialListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
