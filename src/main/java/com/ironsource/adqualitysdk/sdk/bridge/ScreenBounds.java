package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Rect;

// The part of the screen the current activity's window shows, measured when an activity starts;
// touches outside it are not the app's.
final class ScreenBounds {
    private static final Rect bounds = new Rect();

    private ScreenBounds() {
    }

    static void measure(Activity activity) {
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        synchronized (bounds) {
            bounds.set(visible);
        }
    }

    // Whether a point in screen coordinates lies within the bounds last measured.
    static boolean contains(int x, int y) {
        synchronized (bounds) {
            return bounds.contains(x, y);
        }
    }
}
