package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the JSON a bridge payload (BridgePayload) is written as.
final class JsonKeys {
    static final String CATEGORY = "category";
    static final String EXTRAS = "extras";
    static final String ID = "id";
    static final String NAME = "name";
    static final String TITLE = "title";
    static final String URL = "url";

    private JsonKeys() {
    }
}
