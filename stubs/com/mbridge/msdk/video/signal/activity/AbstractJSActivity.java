// Stand-in for Mintegral (MBridge) SDK class AbstractJSActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.video.signal.activity;

import android.app.Activity;

public class AbstractJSActivity extends Activity {
}
