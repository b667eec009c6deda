// Stand-in for Facebook Audience Network's full-screen AudienceNetworkActivity (only named by the app).
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
