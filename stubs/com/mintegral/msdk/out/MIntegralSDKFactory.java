// Stand-in for Mintegral SDK (old package) class MIntegralSDKFactory (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mintegral.msdk.out;

public final class MIntegralSDKFactory {
    public static Object getMIntegralSDK() {
        return null;
    }
}
