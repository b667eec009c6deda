// Stand-in for the Facebook SDK's FetchedAppSettings (minified as z_2): rule and parameter fields.
package com.facebook.internal;

import org.json.JSONArray;

public class z_2 {
    public String k;
    public String m;
    public JSONArray q;
    public JSONArray r;
}
