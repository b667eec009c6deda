// Stand-in for Tapjoy SDK class TJAdUnitActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy;

import android.app.Activity;

public class TJAdUnitActivity extends Activity {
}
