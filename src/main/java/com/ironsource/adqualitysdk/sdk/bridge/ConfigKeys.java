package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the SDK's config that the JSON helpers treat specially.
final class ConfigKeys {
    // Removed from a config copy that leaves the SDK (JsonUtils2's stripping copies).
    static final String STRIPPED_KEY = "secret";

    private ConfigKeys() {
    }
}
