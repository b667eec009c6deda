package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

// Reading JSON arrays element by element.
final class JsonArrays {

    private JsonArrays() {
    }

    // Maps the element at an index of an array to the value kept.
    interface JsonElementMapper {
        Object map(JSONArray array, int index);
    }
}
