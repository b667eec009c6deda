/*
 * Registered by each MediationRevenueReporter on construction, it turns every activity destruction
 * into a DestroyTask for that reporter, posted to the worker thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityListener extends ActivityLifecycleAdapter {
    final MediationRevenueReporter outer;

    public ActivityListener(MediationRevenueReporter reporter) {
        this.outer = reporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MainThreadDispatcher.postToWorkerThread(new DestroyTask(this));
    }
}
