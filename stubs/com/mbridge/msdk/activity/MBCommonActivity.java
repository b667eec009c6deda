// Stand-in for Mintegral (MBridge) SDK class MBCommonActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.activity;

import android.app.Activity;

public class MBCommonActivity extends Activity {
}
