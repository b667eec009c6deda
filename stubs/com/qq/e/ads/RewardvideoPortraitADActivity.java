// Stand-in for Tencent GDT SDK class RewardvideoPortraitADActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
