/*
 * Wraps a media error handler so that each error, with its what and extra codes, is queued as a
 * Task2 through MainThreadDispatcher.runOffMainThread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MainThreadErrorListener implements ErrorListenerWrapper.ErrorListener {

    final ErrorListenerWrapper.ErrorListener delegate;

    public MainThreadErrorListener(ErrorListenerWrapper.ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleError(final ErrorListenerWrapper wrapper, final MediaPlayer player, final int what, final int extra) {
        MainThreadDispatcher.runOffMainThread(new Task2() {
            @Override
            public void run() {
                delegate.handleError(wrapper, player, what, extra);
            }
        });
        // Returns false at once, before the delegate runs, so the delegate's own result is never
        // returned.
        return false;
    }

}
