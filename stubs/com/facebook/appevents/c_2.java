// Stand-in for a Facebook SDK app-events background step (minified as c_2): nothing to do offline.
package com.facebook.appevents;

public final class c_2 {
    private c_2() {}
    public static void a() {}
}
