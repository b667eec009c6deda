// Stand-in for AppsFlyer's AFLogger: its posted log step (c) does nothing.
package com.appsflyer;


public final class AFLogger {
    private AFLogger() {}
    public static void c(Object logStep) {}
}
