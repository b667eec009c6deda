/*
 * Listener event that carries only an event time and sends it to one of six AnalyticsListener
 * callbacks. b selects l, c, k, G or H for 0 to 4, and N for 5 or higher.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

public final class c_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;

    public c_2(AnalyticsListener.EventTime eventTime, int i) {
        this.b = i;
        this.c = eventTime;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                analyticsListener.l(eventTime);
                return;
            case 1:
                analyticsListener.c(eventTime);
                return;
            case 2:
                analyticsListener.k(eventTime);
                return;
            case 3:
                analyticsListener.G(eventTime);
                return;
            case 4:
                analyticsListener.H(eventTime);
                return;
            default:
                analyticsListener.N(eventTime);
                return;
        }
    }

    /**
     * The decoder counters are not stored, so this builds the same event as the first constructor.
     */
    public c_2(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.b = i;
        this.c = eventTime;
    }
}
