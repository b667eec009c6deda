// Stand-in for Mintegral (MBridge) SDK class DomainMBCommonActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.activity;

import android.app.Activity;

public class DomainMBCommonActivity extends Activity {
}
