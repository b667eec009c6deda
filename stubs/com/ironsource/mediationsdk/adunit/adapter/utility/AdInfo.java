// Stand-in for IronSource's AdInfo (ad details handed to LevelPlay listeners); neutral values.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public String getAdUnit() {
        return "rewarded_video";
    }

    public String getAdNetwork() {
        return "";
    }

    public Double getRevenue() {
        return 0.0;
    }
}
