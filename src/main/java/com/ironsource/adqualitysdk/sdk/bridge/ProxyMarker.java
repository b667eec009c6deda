package com.ironsource.adqualitysdk.sdk.bridge;

// A map a bridge put in place of one of the ad network SDK's own, to hear what the SDK puts in
// it; toMap gives the map's entries as the SDK sees them.
interface ProxyMarker {
    Object toMap();
}
