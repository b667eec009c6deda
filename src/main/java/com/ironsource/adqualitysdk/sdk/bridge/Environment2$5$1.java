/*
 * A task posted off the main thread by Environment2$5 that repeats a lifecycle dispatch for one
 * activity, this time with both boolean arguments false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class Environment2$5$1 extends SafeTask {
    private Environment2$5 outer;
    private String name;
    private Activity activity;

    public Environment2$5$1(Environment2$5 outer, String name, Activity activity) {
        this.outer = outer;
        this.name = name;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity is wrapped as the only element of an immutable list, so dispatch receives
        // it as the single argument.
        Environment2.dispatch(
            outer.environment,
            name,
            false,
            false,
            Collections.singletonList((Object) activity)
        );
    }
}
