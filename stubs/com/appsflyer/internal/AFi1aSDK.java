// Stand-in for AppsFlyer's internal AFi1aSDK: its posted background step (e) does nothing.
package com.appsflyer.internal;

public final class AFi1aSDK {
    private AFi1aSDK() {}
    public static void e() {}
}
