// Stand-in for SafeDK's IronSourceVideoBridge partial: pass-throughs to the JSONObject constructors.
package com.safedk.android.internal.partials;

import org.json.JSONException;
import org.json.JSONObject;

public final class IronSourceVideoBridge {
    private IronSourceVideoBridge() {}
    public static JSONObject jsonObjectInit() { return new JSONObject(); }
    public static JSONObject jsonObjectInit(String json) throws JSONException { return new JSONObject(json); }
}
