/*
 * Maps a JSON array element to its string passed through KeyUtil.decode, for JsonUtils2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class OverrideConfig$3 implements JsonUtils2.JsonElementMapper {
    @Override
    public final Object mapElement(final JSONArray array, final int index) {
        return KeyUtil.decode(array.optString(index));
    }
}
