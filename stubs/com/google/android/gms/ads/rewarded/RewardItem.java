// Stand-in for AdMob's RewardItem: the reward type and amount an ad unit grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
