/*
 * Wraps the JSON object stored under a key in a new ConfigEntry, as a JsonUtils2 value mapper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectParser implements JsonUtils2.JsonValueMapper {
    public ObjectParser() {
    }

    @Override
    public final Object mapValue(JSONObject object, String key) {
        // optJSONObject gives null when the key is absent or not an object, and that null goes
        // straight into ConfigEntry.
        return new ConfigEntry(object.optJSONObject(key));
    }
}
