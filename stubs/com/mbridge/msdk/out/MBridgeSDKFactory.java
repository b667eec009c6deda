// Stand-in for Mintegral (MBridge) SDK class MBridgeSDKFactory (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    public static MBridgeSDK getMBridgeSDK() {
        return null;
    }
}
