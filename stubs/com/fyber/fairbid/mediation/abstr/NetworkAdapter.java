// Stand-in for Fyber FairBid SDK class NetworkAdapter (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
