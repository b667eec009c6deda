// Stand-in for Fyber FairBid SDK class EventStream (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
