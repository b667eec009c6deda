// Stand-in for Fyber FairBid SDK class AdapterPool (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
