// Stand-in for Tencent GDT SDK class LiteAbstractAD (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.ads;

import java.util.Collections;
import java.util.Map;

public class LiteAbstractAD {
    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }
}
