// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (minified as x): no gatekeepers are
// fetched, so every check answers its default.
package com.facebook.internal;

public final class x {
    private x() {}
    public static boolean b(String name, String applicationId, boolean defaultValue) { return defaultValue; }
}
