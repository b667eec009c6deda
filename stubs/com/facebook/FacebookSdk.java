// Stand-in for the Facebook SDK's FacebookSdk entry point: keeps the app id, client token, debug
// switches and the application context; nothing is sent anywhere.
package com.facebook;

import android.content.Context;
import java.util.HashSet;

public final class FacebookSdk {
    /** Debug logging enabled. */
    public static volatile boolean h;
    /** Logging behaviors switched on. */
    public static final HashSet<LoggingBehavior> b = new HashSet<>();
    /** Application id. */
    public static volatile String d;
    /** Client token. */
    public static volatile String f;
    /** Auto-init / full-initialised flag the app sets after init. */
    public static volatile boolean t;
    static volatile Context context;
    private static volatile boolean initialized;

    private FacebookSdk() {}

    public static synchronized void j(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }
}
