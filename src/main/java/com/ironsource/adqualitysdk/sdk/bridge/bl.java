package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge to Meta Audience Network's SDK (the unit of ft, its provider); it offers the base's
// lookups only.
final class bl extends BridgeBase {

    bl(String name) {
        super(name);
    }
}
