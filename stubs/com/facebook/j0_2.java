// Stand-in for the Facebook SDK's GraphResponse (minified as j0_2): error (c) and JSON body (d).
package com.facebook;

import org.json.JSONObject;

public class j0_2 {
    public final t_2 c;
    public final JSONObject d;
    public j0_2(t_2 error, JSONObject json) { this.c = error; this.d = json; }
}
