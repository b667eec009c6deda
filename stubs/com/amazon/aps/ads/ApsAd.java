// Stand-in for Amazon APS SDK class ApsAd (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

public class ApsAd {
    public ApsAdRequest getAdLoader() {
        return null;
    }

    public ApsAdRequest getApsAdRequest() {
        return null;
    }

    public DTBAdView getAdView() {
        return null;
    }

    public ApsAdFormat getApsAdFormat() {
        return null;
    }

    public String getBidInfo() {
        return null;
    }

    public String getPricePoint() {
        return null;
    }

    public String getSlotUuid() {
        return null;
    }
}
