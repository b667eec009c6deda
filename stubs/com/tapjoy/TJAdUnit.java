// Stand-in for Tapjoy SDK class TJAdUnit (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy;

public class TJAdUnit {
    public static class TJAdUnitVideoListener {
    }

    public static class TJAdUnitWebViewListener {
    }
}
