/*
 * Listener event that sends an event time and a boolean to one of four AnalyticsListener
 * callbacks. b selects a, d or u for 0 to 2, and f for any other value.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class f implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final boolean d;

    public f(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        boolean z = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                // getClass on a null listener throws NullPointerException before a is called.
                analyticsListener.getClass();
                analyticsListener.a(eventTime, z);
                return;
            case 1:
                analyticsListener.d(eventTime, z);
                return;
            case 2:
                analyticsListener.u(eventTime, z);
                return;
            default:
                analyticsListener.f(eventTime, z);
                return;
        }
    }
}
