// Stand-in for Fyber FairBid SDK class InneractiveAdManager (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
