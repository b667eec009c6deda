// Stand-in for Mintegral (MBridge) SDK class RewardInfo (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.out;

public class RewardInfo {
    public String getRewardAmount() {
        return null;
    }

    public String getRewardName() {
        return null;
    }

    public boolean isCompleteView() {
        return false;
    }
}
