package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

// The lifecycle state of each activity (as ActivityProvider reports it): whether it has been
// created and not destroyed, and whether it is in the foreground (resumed, not yet paused).
final class ActivityChecker {
    private static final int CREATED = 1;
    private static final int RESUMED = 2;
    private static ActivityChecker instance;

    private final Map<Activity, Integer> states = new WeakHashMap<>();

    private ActivityChecker() {
        ActivityProvider.getInstance().register(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                set(activity, CREATED);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                set(activity, RESUMED);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                set(activity, CREATED);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (states) {
                    states.remove(activity);
                }
            }
        });
    }

    static synchronized ActivityChecker getInstance() {
        if (instance == null) {
            instance = new ActivityChecker();
        }
        return instance;
    }

    private void set(Activity activity, int state) {
        synchronized (states) {
            states.put(activity, state);
        }
    }

    boolean isInForeground(Activity activity) {
        synchronized (states) {
            Integer state = states.get(activity);
            return state != null && state == RESUMED;
        }
    }

    boolean isCreated(Activity activity) {
        synchronized (states) {
            return states.containsKey(activity);
        }
    }
}
