/*
 * Stands in as a MediaPlayer's prepared listener. Each prepare event reaches the SDK's handler
 * first, then the app's listener the wrapper holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Puts the SDK's handler in front of a player's OnPreparedListener.
final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private final PreparedListener handler;

    PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // A throwing handler is caught and logged, so it cannot keep the app's listener from
        // running.
        try {
            handler.handlePrepared(this, player);
        } catch (Throwable t) {
            ErrorReporter.report("PreparedListenerWrapper", "onPrepared", t, false);
        }
        // The wrapper may hold no app listener, and then only the handler hears the event.
        if (getListener() != null) {
            getListener().onPrepared(player);
        }
    }

    interface PreparedListener {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
    }
}
