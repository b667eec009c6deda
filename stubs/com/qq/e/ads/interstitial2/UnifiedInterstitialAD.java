// Stand-in for Tencent GDT SDK class UnifiedInterstitialAD (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.ads.interstitial2;

import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD {
    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }
}
