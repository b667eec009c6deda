// Stand-in for Amazon APS SDK class DTBAdResponse (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    public String getBidId() {
        return null;
    }

    public String getCrid() {
        return null;
    }

    public String getImpressionUrl() {
        return null;
    }

    public List<DTBAdSize> getDTBAds() {
        return Collections.emptyList();
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return Collections.emptyMap();
    }

    public Bundle getRenderingBundle() {
        return new Bundle();
    }

    public HashMap<String, Object> getRenderingMap() {
        return new HashMap<>();
    }

    public String getPricePoints(DTBAdSize size) {
        return null;
    }
}
