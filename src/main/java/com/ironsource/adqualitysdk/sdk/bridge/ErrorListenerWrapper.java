/*
 * Stands in as a MediaPlayer's error listener. Each error goes first to the SDK's handler, then to
 * the app's listener the wrapper holds, and that listener's answer is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Puts the SDK's error handler in front of a player's OnErrorListener.
final class ErrorListenerWrapper extends ListenerWrapper<MediaPlayer.OnErrorListener> implements MediaPlayer.OnErrorListener {
    private final ErrorListener handler;

    ErrorListenerWrapper(MediaPlayer.OnErrorListener listener, ErrorListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // A throwing handler is caught and logged, so the app's listener still hears the error.
        try {
            handler.handleError(this, player, what, extra);
        } catch (Throwable t) {
            ErrorReporter.report("ErrorListenerWrapper", "onError", t, false);
        }
        // The handler's boolean is ignored. With no app listener the result is false, so the
        // player treats the error as unhandled.
        return getListener() != null && getListener().onError(player, what, extra);
    }

    interface ErrorListener {
        boolean handleError(ErrorListenerWrapper wrapper, MediaPlayer player, int what, int extra);
    }
}
