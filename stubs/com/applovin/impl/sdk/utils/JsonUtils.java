// Stand-in for AppLovin's JSON helpers: getJSONArray returns the array under key, else the default.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        JSONArray value = json.optJSONArray(key);
        return value != null ? value : defaultValue;
    }
}
