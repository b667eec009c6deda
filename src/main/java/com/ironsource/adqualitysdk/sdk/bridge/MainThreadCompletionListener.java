/*
 * Wraps a completion handler so that each media completion event is passed to
 * MainThreadDispatcher.runOffMainThread as a Task2, which then calls the delegate with the same
 * wrapper and player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MainThreadCompletionListener implements CompletionListenerWrapper.CompletionErrorHandler {

    final CompletionListenerWrapper.CompletionErrorHandler delegate;

    public MainThreadCompletionListener(CompletionListenerWrapper.CompletionErrorHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer player) {
        MainThreadDispatcher.runOffMainThread(new Task2() {
            @Override
            public void run() {
                delegate.handleCompletion(wrapper, player);
            }
        });
    }

}
