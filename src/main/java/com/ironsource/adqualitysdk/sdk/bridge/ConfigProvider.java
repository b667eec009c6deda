package com.ironsource.adqualitysdk.sdk.bridge;

// What the SDK needs to bridge one ad network: its descriptor, the title and name it goes by, the
// class whose presence shows the network's SDK is in the app, and the bridge (unit) to it.
interface ConfigProvider {
    AdInfo.Descriptor getDescriptor();

    String getTitle();

    Class getAdsClass();

    BridgeBase getUnit();

    String getName();
}
