// Stand-in for Fyber FairBid SDK class FairBid (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber;

public final class FairBid {
    public static boolean assertStarted() {
        return false;
    }

    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
