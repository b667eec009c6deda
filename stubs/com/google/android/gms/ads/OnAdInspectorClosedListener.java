// Stand-in for AdMob's OnAdInspectorClosedListener: told when the ad inspector closes (the
// error is null when it closed normally).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdError error);
}
