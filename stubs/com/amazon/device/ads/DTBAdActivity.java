// Stand-in for Amazon APS SDK class DTBAdActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

import android.app.Activity;

public class DTBAdActivity extends Activity {
}
