// Stand-in for SafeDK's DetectTouchUtils: touch reports are not collected.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {}
    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {}
}
