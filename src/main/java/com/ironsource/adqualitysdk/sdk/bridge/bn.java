package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge to Fyber's Marketplace SDK, InneractiveAdManager (the unit of gd_2, its provider);
// it offers the base's lookups only.
final class bn extends BridgeBase {

    bn(String name) {
        super(name);
    }
}
