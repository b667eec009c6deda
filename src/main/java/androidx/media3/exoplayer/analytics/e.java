/*
 * Listener event that passes an event time and a Format to AnalyticsListener m when b is 0, and to
 * i otherwise.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public final class e implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final Format d;

    /**
     * The reuse evaluation is accepted but not stored, so listeners receive only the time and the
     * format.
     */
    public e(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = format;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        Format format = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                analyticsListener.m(eventTime, format);
                return;
            default:
                analyticsListener.i(eventTime, format);
                return;
        }
    }
}
