// Stand-in for Tapjoy SDK class Tapjoy (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy;

public final class Tapjoy {
    public static String getVersion() {
        return "";
    }
}
