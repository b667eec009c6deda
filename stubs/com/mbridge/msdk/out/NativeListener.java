// Stand-in for Mintegral (MBridge) SDK class NativeListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.out;

public interface NativeListener {
    class NativeAdListener {
    }
    class NativeTrackingListener {
    }
}
