/*
 * Wraps an activity in a task so that, when the task runs, the screen bounds are measured from
 * that activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityTracker$Starter$1 extends SafeTask {
    private Activity activity;

    public ActivityTracker$Starter$1(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ScreenBounds.measure(activity);
    }
}
