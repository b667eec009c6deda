// Stand-in for Amazon APS SDK class ApsAdActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsAdActivity extends Activity {
}
