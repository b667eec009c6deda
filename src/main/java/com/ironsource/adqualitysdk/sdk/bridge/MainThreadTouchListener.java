/*
 * Wraps a touch handler so that each touch is queued as a Task2 through
 * MainThreadDispatcher.runOffMainThread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class MainThreadTouchListener implements TouchDispatcher.TouchListener {

    final TouchDispatcher.TouchListener delegate;

    public MainThreadTouchListener(TouchDispatcher.TouchListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleTouch(final TouchDispatcher dispatcher, final View view, final MotionEvent event) {
        MainThreadDispatcher.runOffMainThread(new Task2() {
            @Override
            public void run() {
                delegate.handleTouch(dispatcher, view, event);
            }
        });
        // False is returned before the delegate runs, so its result is dropped.
        return false;
    }

}
