// Stand-in for Tencent GDT SDK class UnifiedInterstitialADListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
