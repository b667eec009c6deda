package com.ironsource.adqualitysdk.sdk.bridge;

// What the SDK knows of an ad network it can bridge.
final class AdInfo {

    private AdInfo() {
    }

    // An ad network's name and the version of its SDK the bridge is made for.
    static final class Descriptor {
        private final String name;
        private final String version;

        Descriptor(String name, String version) {
            this.name = name;
            this.version = version;
        }

        String getName() {
            return name;
        }

        String getVersion() {
            return version;
        }
    }
}
