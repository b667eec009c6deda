/*
 * Turns the platform's per-activity callbacks into what the SDK's listeners hear. Each callback is
 * passed on to every registered listener in the order they were added. Created, started and
 * resumed record that activity as current. Destroyed clears it only when the destroyed activity is
 * the current one. A count of started activities adds app-level events: onAppResumed after the
 * first start, onAppPaused after the stop that leaves none started.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Follows the app's activities (as its Application's lifecycle callback) for the SDK: the current
// activity, and the listeners told of each activity event and of the app coming to the front or
// leaving it.
final class ActivityProvider implements Application.ActivityLifecycleCallbacks {
    /**
     * The constructor is private, so getInstance returns the one shared object.
     */
    private static final ActivityProvider INSTANCE = new ActivityProvider();

    /**
     * Each loop walks a snapshot, so a listener may register or unregister during dispatch without
     * breaking it; the change applies from the next event.
     */
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A weak reference keeps a finished activity collectable. It starts empty, so getActivity
     * returns null before any event.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Example: A starts (0→1, app resumed), B starts (1→2), A stops (2→1), B stops (1→0, app
     * paused).
     */
    private int started;

    private ActivityProvider() {
    }

    static ActivityProvider getInstance() {
        return INSTANCE;
    }

    void register(ActivityLifecycleListener listener) {
        // Null and duplicate listeners are ignored, so no listener gets an event twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void addListener(ActivityLifecycleListener listener) {
        register(listener);
    }

    void unregister(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    Activity getActivity() {
        return current.get();
    }

    Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        current = new WeakReference<>(activity);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
        // The check uses the value before the increment, so only the 0→1 step fires onAppResumed,
        // after onActivityStarted has reached every listener.
        if (started++ == 0) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onAppResumed(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
        // The started > 0 guard keeps a stop with no counted start from driving the count
        // negative. onAppPaused fires only on the step from 1 to 0.
        if (started > 0 && --started == 0) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onAppPaused(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The check is by identity, so destroying any other activity leaves current as it was.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
