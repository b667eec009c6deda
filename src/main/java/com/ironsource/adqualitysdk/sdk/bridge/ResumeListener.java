package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Told when the app comes to the front and when it leaves it (ResumePauseHandler).
interface ResumeListener {
    void onResume(Activity activity);

    void onPause(Activity activity);
}
