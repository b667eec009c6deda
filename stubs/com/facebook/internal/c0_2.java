// Stand-in for the Facebook SDK's FetchedAppSettingsManager (minified as c0_2): settings are
// never fetched, so none are returned.
package com.facebook.internal;

public final class c0_2 {
    private c0_2() {}
    public static z_2 h(String applicationId, boolean forceRequery) { return null; }
}
