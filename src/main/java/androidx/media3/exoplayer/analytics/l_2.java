/*
 * Static wrappers over the android.media.metrics builders used for playback reporting. Some create
 * new builders, two stamp fixed player identity strings, and the rest forward one count or
 * duration to a PlaybackMetrics.Builder. No state is kept.
 */
package androidx.media3.exoplayer.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class l_2 {

    /**
     * Total frames dropped during the session.
     */
    public static void A(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    /**
     * Total frames shown during the session.
     */
    public static void B(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static void C(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static void D(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    /**
     * Each call returns a new empty builder that the caller fills in.
     */
    public static NetworkEvent.Builder b() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder c() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * The player name is a fixed string, and the same builder is returned so calls can be chained.
     */
    public static PlaybackMetrics.Builder h(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    /**
     * i is the track-change type the event is built for.
     */
    public static TrackChangeEvent.Builder o(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static void q(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    /**
     * The duration is in milliseconds, not bytes; z records the byte count.
     */
    public static void r(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }

    /**
     * Sets a fixed version string and returns the builder for chaining, like h.
     */
    public static PlaybackMetrics.Builder x(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.0-rc01");
    }

    /**
     * Counts audio underruns.
     */
    public static void y(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    /**
     * Total bytes read from the network, a different measure from the time that r records.
     */
    public static void z(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }
}
