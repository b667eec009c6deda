// Stand-in for Amazon APS SDK class AdRegistration (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

public final class AdRegistration {
    public static String getAppKey() {
        return null;
    }

    public static String getVersion() {
        return "";
    }
}
