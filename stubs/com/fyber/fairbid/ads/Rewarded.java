// Stand-in for Fyber FairBid SDK class Rewarded (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public final class Rewarded {
    public static void setRewardedListener(RewardedListener listener) {
    }
}
