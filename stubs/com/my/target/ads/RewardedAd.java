// Stand-in for myTarget SDK class RewardedAd (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.my.target.ads;

public class RewardedAd {
    public static class RewardedAdListener {
    }
}
