/*
 * Wraps a MediaPlayer.OnInfoListener so the SDK's StartListener hears each video-rendering-start
 * event, while every info event still goes on to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Puts the SDK's handler in front of a player's OnInfoListener; the handler hears when the video
// starts rendering.
final class StartListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private final StartListener handler;

    StartListenerWrapper(MediaPlayer.OnInfoListener listener, StartListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        // Only MEDIA_INFO_VIDEO_RENDERING_START reaches the handler; a handler failure is reported
        // and swallowed so the wrapped listener still runs.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            try {
                handler.handleStart(this, player);
            } catch (Throwable t) {
                ErrorReporter.report("StartListenerWrapper", "onInfo", t, false);
            }
        }
        // With no wrapped listener the event counts as not handled, false.
        return getListener() != null && getListener().onInfo(player, what, extra);
    }

    interface StartListener {
        void handleStart(StartListenerWrapper wrapper, MediaPlayer player);
    }
}
