// Stand-in for Fyber FairBid SDK class PlacementType (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.ads;

public enum PlacementType {
    REWARDED, INTERSTITIAL, BANNER
}
