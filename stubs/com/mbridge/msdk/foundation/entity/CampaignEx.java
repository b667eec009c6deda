// Stand-in for Mintegral (MBridge) SDK class CampaignEx (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.foundation.entity;

/**
 * Every getter returns null or zero in this stub, whereas Mintegral's CampaignEx returns the
 * campaign's values parsed from the ad response.
 */
public class CampaignEx {
    public String getNativeVideoTrackingString() {
        return null;
    }

    public String getHtmlUrl() {
        return null;
    }

    public String getPkgSource() {
        return null;
    }

    public String getBannerHtml() {
        return null;
    }

    public String getAdHtml() {
        return null;
    }

    public String getVideoUrlEncode() {
        return null;
    }

    public String getAdZip() {
        return null;
    }

    public String getCampaignUnitId() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public String getId() {
        return null;
    }

    public String getBannerUrl() {
        return null;
    }

    public String getEndScreenUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getClickURL() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getAdvId() {
        return null;
    }

    public long getCreativeId() {
        return 0L;
    }

    public int getAdType() {
        return 0;
    }

    public int getLinkType() {
        return 0;
    }
}
