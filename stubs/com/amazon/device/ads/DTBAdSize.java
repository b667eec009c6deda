// Stand-in for Amazon APS SDK class DTBAdSize (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    public AdType getDTBAdType() {
        return null;
    }

    public JSONObject getPubSettings() {
        return null;
    }

    public String getSlotUUID() {
        return null;
    }

    public boolean isInterstitialAd() {
        return false;
    }
}
