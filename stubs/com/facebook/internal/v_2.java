// Stand-in for the Facebook SDK's FeatureManager (minified as v_2): every feature is off, and a
// check answers its callback with false at once.
package com.facebook.internal;

public final class v_2 {
    public static final v_2 a = new v_2();
    private v_2() {}
    public static void a(s_2 callback, t_2 feature) { callback.c(b(feature)); }
    public static boolean b(t_2 feature) { return false; }
}
