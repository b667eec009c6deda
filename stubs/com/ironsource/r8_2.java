// Stand-in for IronSource's exception reporter (minified name r8): d() gives the reporter,
// a(t) logs the throwable locally instead of sending it.
package com.ironsource;

import android.util.Log;

public final class r8_2 {
    private static final r8_2 INSTANCE = new r8_2();

    public static r8_2 d() {
        return INSTANCE;
    }

    public void a(Throwable t) {
        Log.w("IronSource", "reported exception", t);
    }
}
