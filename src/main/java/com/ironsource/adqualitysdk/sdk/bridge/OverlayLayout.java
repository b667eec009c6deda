/*
 * A transparent relative layout that the overlay manager places over view groups to watch touches
 * without consuming them. Intercepted touches go to the owning manager before normal interception
 * runs. Every dispatched event is also reported to DetectTouchUtils with a fixed label before the
 * usual dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

final class OverlayLayout extends RelativeLayout {
    private OverlayManager owner;

    public OverlayLayout(OverlayManager manager, Context context) {
        super(context);
        owner = manager;
    }

    @Override // android.widget.RelativeLayout, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        OverlayManager.forwardTouch(owner, motionEvent);
        // Returns the superclass result, so interception decisions stay the same as for a plain
        // RelativeLayout.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.widget.RelativeLayout, android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("com.supersonicads", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.widget.RelativeLayout, android.view.View
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }
}
