// Stand-in for Facebook Audience Network's AdSdkVersion (the app reads its String field reflectively).
package com.facebook.ads.internal.settings;

public final class AdSdkVersion {
    public static final String BUILD = "0.0.0-stub";
    private AdSdkVersion() {}
}
