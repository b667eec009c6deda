// Stand-in for Yandex Mobile Ads SDK class AdActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.common;

import android.app.Activity;

public class AdActivity extends Activity {
}
