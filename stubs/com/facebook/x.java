// Stand-in for the Facebook SDK's internal FacebookSdk accessors (minified as x): application
// context, app id, executor and Graph API version, read from what FacebookSdk.j(...) stored.
package com.facebook;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class x {
    public static final x a = new x();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private x() {}

    /** The application context. */
    public static Context a() {
        Context c = FacebookSdk.context;
        if (c != null) return c;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    /** The application id. */
    public static String b() { return FacebookSdk.d; }

    /** The SDK's background executor. */
    public static Executor c() { return EXECUTOR; }

    /** The Graph API version used in dialog paths. */
    public static String d() { return "v16.0"; }
}
