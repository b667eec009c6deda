package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

// An activity lifecycle callback that also hears when the app as a whole is resumed or paused.
interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    void onAppResumed(Activity activity);

    void onAppPaused(Activity activity);
}
