// Stand-in for Facebook Audience Network's BuildConfig (the app reads its version field).
package com.facebook.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "0.0.0-stub";
    private BuildConfig() {}
}
