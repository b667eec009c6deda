// Stand-in for Five (LINE) ad SDK class AdActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.five_corp.ad;

import android.app.Activity;

public class AdActivity extends Activity {
}
