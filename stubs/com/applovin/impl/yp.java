// Stand-in for an AppLovin SDK internal task (minified name yp); c() has nothing to do here.
package com.applovin.impl;

public final class yp {
    public static void c() {
    }
}
