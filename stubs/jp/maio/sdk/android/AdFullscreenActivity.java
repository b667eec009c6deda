// Stand-in for maio SDK class AdFullscreenActivity (the ad SDK is not rebuilt here);
// the app only names the class.
package jp.maio.sdk.android;

import android.app.Activity;

public class AdFullscreenActivity extends Activity {
}
