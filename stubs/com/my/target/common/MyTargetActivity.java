// Stand-in for myTarget SDK class MyTargetActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
    public static class ActivityEngine {
    }
}
