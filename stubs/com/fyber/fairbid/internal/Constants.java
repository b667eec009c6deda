// Stand-in for Fyber FairBid SDK class Constants (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.internal;

public final class Constants {
    public enum AdType {
        REWARDED, INTERSTITIAL, BANNER, UNKNOWN;

        public com.fyber.fairbid.ads.PlacementType getPlacementType() {
            switch (this) {
                case REWARDED:
                    return com.fyber.fairbid.ads.PlacementType.REWARDED;
                case INTERSTITIAL:
                    return com.fyber.fairbid.ads.PlacementType.INTERSTITIAL;
                case BANNER:
                    return com.fyber.fairbid.ads.PlacementType.BANNER;
                default:
                    return null;
            }
        }
    }
}
