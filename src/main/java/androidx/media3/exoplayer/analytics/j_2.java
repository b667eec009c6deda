/*
 * Listener event that sends an event time and an audio track config to AnalyticsListener x when b
 * is 0, and to B otherwise. The constructor stores all three values unchanged.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioSink;

public final class j_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final AudioSink.AudioTrackConfig d;

    public j_2(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = audioTrackConfig;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        AudioSink.AudioTrackConfig audioTrackConfig = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Only 0 is special; every other value, including negatives, falls through to B.
        switch (i) {
            case 0:
                analyticsListener.x(eventTime, audioTrackConfig);
                return;
            default:
                analyticsListener.B(eventTime, audioTrackConfig);
                return;
        }
    }
}
