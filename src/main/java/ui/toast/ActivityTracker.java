/*
 * Watches lifecycle callbacks for one tracked activity and cancels the pending ComposeContext when
 * that activity pauses or is destroyed. On destruction it also unregisters itself and drops the
 * activity reference. Callbacks for any other activity are ignored.
 */
package ui.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Application app;
    public ComposeContext pending;

    /**
     * Clears pending first, then unregisters. It uses the activity's own callback list on API 29+,
     * which added activity-level registration, and the application's list below that. With no
     * activity set, only pending is cleared.
     */
    public final void detach() {
        this.pending = null;
        Activity activity2 = this.activity;
        if (activity2 != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                activity2.unregisterActivityLifecycleCallbacks(this);
            } else {
                activity2.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity2, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity2) {
        if (this.activity == activity2) {
            ComposeContext compat = this.pending;
            if (compat != null) {
                compat.cancel();
            }
            detach();
            // Cleared only after detach, because detach reads this field to know where to
            // unregister.
            this.activity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity2) {
        if (this.activity == activity2) {
            ComposeContext compat = this.pending;
            if (compat != null) {
                compat.cancel();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity2) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity2, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity2) {
    }

    @Override
    public final void onActivityStopped(Activity activity2) {
    }
}
