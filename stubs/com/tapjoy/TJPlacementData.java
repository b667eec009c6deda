// Stand-in for Tapjoy SDK class TJPlacementData (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy;

public class TJPlacementData {
    public String getHttpResponse() {
        return null;
    }

    public String getPlacementName() {
        return null;
    }

    public String getUrl() {
        return null;
    }
}
