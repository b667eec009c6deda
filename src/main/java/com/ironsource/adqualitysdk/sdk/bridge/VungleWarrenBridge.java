package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge to Vungle's older (warren) SDK (BaseConfigProvider.FallbackConfigProvider's unit);
// it offers the base's lookups only.
final class VungleWarrenBridge extends BridgeBase {

    VungleWarrenBridge(String name) {
        super(name);
    }
}
