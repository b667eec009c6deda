// Stand-in for AppLovin's static logger (minified name oc): writes to android.util.Log.
package com.applovin.impl;

import android.util.Log;

public final class oc_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
