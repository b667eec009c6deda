package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// The views the user can see now: every view of the current activity's window that is shown and
// has a part on screen (ViewTracker compares them frame by frame).
final class ViewCollector {

    private ViewCollector() {
    }

    static List<View> collectVisibleViews() {
        List<View> all = new ArrayList<>();
        Activity activity = ActivityProvider.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return all;
        }
        ViewFinder.collectViews(activity.getWindow().getDecorView(), View.class, null, false, true, null, null, all);
        List<View> visible = new ArrayList<>();
        for (View view : all) {
            if (view.isShown() && ViewFinder.isVisibleOnScreen(view)) {
                visible.add(view);
            }
        }
        return visible;
    }
}
