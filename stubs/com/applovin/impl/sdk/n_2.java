// Stand-in for AppLovin's internal logger (minified name n): writes to android.util.Log.
package com.applovin.impl.sdk;

import android.util.Log;

public class n_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
