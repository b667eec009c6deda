/*
 * Reads the named JSON field with optString, which gives a default instead of null when the key is
 * absent, and returns what ActivityChecker.ValueParser makes of it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ActivityCheckerValueMapper implements JsonConverter.JsonValueMapper {
    @Override
    public final Object mapValue(JSONObject json, String key) {
        return ActivityChecker.ValueParser.parse(json.optString(key));
    }

    public ActivityCheckerValueMapper() {}
}
