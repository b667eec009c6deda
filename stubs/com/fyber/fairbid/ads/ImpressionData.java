// Stand-in for Fyber FairBid SDK class ImpressionData (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.ads;

public class ImpressionData {
    public String getAdvertiserDomain() {
        return null;
    }

    public String getCampaignId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getDemandSource() {
        return null;
    }

    public String getRenderingSdk() {
        return null;
    }

    public String getRenderingSdkVersion() {
        return null;
    }

    public String getVariantId() {
        return null;
    }

    public double getNetPayout() {
        return 0.0;
    }

    public PlacementType getPlacementType() {
        return null;
    }
}
