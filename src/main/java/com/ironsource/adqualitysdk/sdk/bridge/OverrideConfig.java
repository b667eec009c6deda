package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

// The override an ad config carries for one key (an ad unit or a placement): the config's source,
// the key, its JSON, and the values it lists (its "values" array, each read as a key).
final class OverrideConfig {
    private final String source;
    private final String key;
    private final JSONObject json;
    private final List<Object> values;

    @SuppressWarnings("unchecked")
    OverrideConfig(String source, String key, JSONObject json) {
        this.source = source;
        this.key = key;
        this.json = json != null ? json : new JSONObject();
        List<Object> read = JsonUtils2.mapJsonArray(this.json.optJSONArray("values"), new OverrideConfig$3());
        this.values = read != null ? read : Collections.emptyList();
    }

    String getSource() {
        return source;
    }

    String getKey() {
        return key;
    }

    JSONObject getJson() {
        return json;
    }

    List<Object> getValues() {
        return values;
    }
}
