/*
 * Gives each callback of ActivityLifecycleListener an empty body. A subclass registered with
 * ActivityProvider then overrides only the events it handles, and ActivityProvider can still call
 * every method on every listener it holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

// An ActivityLifecycleListener that does nothing: subclasses override what they need.
abstract class ActivityLifecycleAdapter implements ActivityLifecycleListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * ActivityProvider calls this when its count of started activities rises from zero, and calls
     * onAppPaused when that count falls back to zero.
     */
    @Override
    public void onAppResumed(Activity activity) {
    }

    @Override
    public void onAppPaused(Activity activity) {
    }
}
