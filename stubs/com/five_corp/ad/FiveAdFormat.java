// Stand-in for Five (LINE) ad SDK class FiveAdFormat (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.five_corp.ad;

public enum FiveAdFormat {
    VIDEO_REWARD, INTERSTITIAL_LANDSCAPE, INTERSTITIAL_PORTRAIT, CUSTOM_LAYOUT
}
