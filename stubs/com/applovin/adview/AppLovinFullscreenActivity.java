// Stand-in for AppLovin's full-screen ad activity; a(activity) is an SDK-internal step (no-op).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
