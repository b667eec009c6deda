// Stand-in for SafeDK's DexBridge: the application-onCreate hook has nothing to set up.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {}
    public static void appClassOnCreateBefore(Context application) {}
}
