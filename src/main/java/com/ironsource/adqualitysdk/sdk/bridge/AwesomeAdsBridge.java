package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge to SuperAwesome's AwesomeAds SDK (AdConfigProvider's unit); it offers the base's
// lookups only.
final class AwesomeAdsBridge extends BridgeBase {

    AwesomeAdsBridge(String name) {
        super(name);
    }
}
