// Stand-in for the Facebook SDK's CameraEffectJSONUtility: turns camera effect arguments into
// JSON; strings stay strings and string arrays become JSON arrays.
package com.facebook.share.internal;

import com.facebook.share.model.CameraEffectArguments;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CameraEffectJSONUtility {
    private CameraEffectJSONUtility() {}

    /** Null for null arguments; a value of any other type is rejected. */
    public static JSONObject convert(CameraEffectArguments arguments) throws JSONException {
        if (arguments == null) return null;
        JSONObject json = new JSONObject();
        for (String key : arguments.keySet()) {
            Object value = arguments.get(key);
            if (value == null) {
                continue;
            } else if (value instanceof String) {
                json.put(key, value);
            } else if (value instanceof String[]) {
                JSONArray array = new JSONArray();
                for (String item : (String[]) value) array.put(item);
                json.put(key, array);
            } else {
                throw new IllegalArgumentException("Unsupported type: " + value.getClass());
            }
        }
        return json;
    }
}
