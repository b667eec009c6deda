/*
 * Wraps a prepared handler so that each prepared event is queued as a Task2 through
 * MainThreadDispatcher.runOffMainThread, which then calls the delegate with the same wrapper and
 * player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MainThreadPreparedListener implements PreparedListenerWrapper.PreparedListener {

    final PreparedListenerWrapper.PreparedListener delegate;

    public MainThreadPreparedListener(PreparedListenerWrapper.PreparedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handlePrepared(final PreparedListenerWrapper wrapper, final MediaPlayer mp) {
        MainThreadDispatcher.runOffMainThread(new Task2() {
            @Override
            public void run() {
                delegate.handlePrepared(wrapper, mp);
            }
        });
    }

}
