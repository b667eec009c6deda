/*
 * Turns one JSON array element, read as an int, into an ad type through ISAdQualityAdType.fromInt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonUtils2.JsonElementMapper {
    public AdTypeParser() {
    }

    @Override
    public final Object mapElement(JSONArray array, int i) {
        // optInt yields 0 for a missing or non-numeric element, so such entries become whatever
        // fromInt returns for 0.
        return ISAdQualityAdType.fromInt(array.optInt(i));
    }
}
