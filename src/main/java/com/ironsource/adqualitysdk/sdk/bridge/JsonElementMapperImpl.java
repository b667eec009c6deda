/*
 * Maps element n of a JSONArray to its string value after KeyUtil.decodeValue processes it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonElementMapperImpl implements JsonArrays.JsonElementMapper {

    @Override
    public final Object map(final JSONArray jsonArray, final int n) {
        return KeyUtil.decodeValue(jsonArray.optString(n));
    }
}
