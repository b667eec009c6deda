/*
 * Listener event with a single target: every invoke calls AnalyticsListener w with the stored
 * time, int and two longs. It has no selector field.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class g implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final long d;
    public final long f;

    public g(AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
        this.b = eventTime;
        this.c = i;
        this.d = j;
        this.f = j2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Arguments go through in constructor order: time, then the int, then both longs.
        analyticsListener.w(this.b, this.c, this.d, this.f);
    }
}
