/*
 * Adds a prepared overlay layout to a target view group so that it fills the parent, then
 * registers the given layout-change listener on that group. Removing the listener before adding it
 * keeps it on the group at most once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends SafeTask {
    private View.OnLayoutChangeListener listener;
    private RelativeLayout overlayLayout;
    private ViewGroup targetGroup;

    public AddOverlayTask(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
        this.targetGroup = viewGroup;
        this.overlayLayout = relativeLayout;
        this.listener = onLayoutChangeListener;
    }

    @Override
    public void execute() {
        this.targetGroup.addView(this.overlayLayout, new ViewGroup.LayoutParams(-1, -1));
        this.targetGroup.removeOnLayoutChangeListener(this.listener);
        this.targetGroup.addOnLayoutChangeListener(this.listener);
    }
}
