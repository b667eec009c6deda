package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// One entry of the SDK's config, read from its JSON object (ObjectParser makes them).
final class ConfigEntry {
    private final JSONObject json;

    ConfigEntry(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    JSONObject getJson() {
        return json;
    }
}
