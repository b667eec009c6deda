/*
 * Wraps a click handler so that each click, instead of reaching the delegate directly, is queued
 * as a Task2 through MainThreadDispatcher.runOffMainThread, which then calls the delegate with the
 * same wrapper and view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class MainThreadClickListener implements ClickListenerWrapper.ClickErrorHandler {

    final ClickListenerWrapper.ClickErrorHandler delegate;

    public MainThreadClickListener(ClickListenerWrapper.ClickErrorHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleClick(final ClickListenerWrapper wrapper, final View view) {
        MainThreadDispatcher.runOffMainThread(new Task2() {
            @Override
            public void run() {
                delegate.handleClick(wrapper, view);
            }
        });
    }

}
