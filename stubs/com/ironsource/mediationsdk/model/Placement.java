// Stand-in for IronSource's placement model (the default placement; the app grants its own reward).
package com.ironsource.mediationsdk.model;

public class Placement {
    public String getPlacementName() {
        return "DefaultRewardedVideo";
    }

    public String getRewardName() {
        return "";
    }

    public int getRewardAmount() {
        return 0;
    }
}
