// Stand-in for Amazon APS SDK class ApsInterstitialActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
}
