// Stand-in for Mintegral (MBridge) SDK class MBInterstitialActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.interstitial.view;

import android.app.Activity;

public class MBInterstitialActivity extends Activity {
}
