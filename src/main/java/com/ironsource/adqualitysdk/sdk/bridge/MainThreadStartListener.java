/*
 * Wraps a start handler so that each media start event is queued as a Task2 through
 * MainThreadDispatcher.runOffMainThread and then forwarded to the delegate unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MainThreadStartListener implements StartListenerWrapper.StartListener {

    final StartListenerWrapper.StartListener delegate;

    public MainThreadStartListener(StartListenerWrapper.StartListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleStart(final StartListenerWrapper wrapper, final MediaPlayer player) {
        MainThreadDispatcher.runOffMainThread(new Task2() {
            @Override
            public void run() {
                delegate.handleStart(wrapper, player);
            }
        });
    }

}
