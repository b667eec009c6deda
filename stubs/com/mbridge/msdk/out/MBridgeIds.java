// Stand-in for Mintegral (MBridge) SDK class MBridgeIds (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public String getPlacementId() {
        return null;
    }

    public String getUnitId() {
        return null;
    }
}
