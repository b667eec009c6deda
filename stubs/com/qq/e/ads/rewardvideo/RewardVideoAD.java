// Stand-in for Tencent GDT SDK class RewardVideoAD (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.ads.rewardvideo;

import java.util.Collections;
import java.util.Map;

public class RewardVideoAD {
    public int getRewardAdType() {
        return 0;
    }

    public Map<String, Object> getExts() {
        return Collections.emptyMap();
    }

    public static class ADListenerAdapter {
    }
}
