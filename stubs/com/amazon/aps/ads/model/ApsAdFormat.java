// Stand-in for Amazon APS SDK class ApsAdFormat (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.aps.ads.model;

public enum ApsAdFormat {
    BANNER, MREC, LEADERBOARD, INTERSTITIAL, REWARDED_VIDEO
}
