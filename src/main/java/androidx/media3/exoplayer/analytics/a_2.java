/*
 * Listener event that sends a stored event time and string to one of four AnalyticsListener
 * callbacks, chosen by b: 0 goes to O, 1 to C, 2 to A, and any other value to z.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class a_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final String d;

    public a_2(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = str;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        String str = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                // getClass on a null listener throws NullPointerException before the callback is
                // reached.
                analyticsListener.getClass();
                analyticsListener.O(eventTime, str);
                return;
            case 1:
                analyticsListener.C(eventTime, str);
                return;
            case 2:
                analyticsListener.getClass();
                analyticsListener.A(eventTime, str);
                return;
            default:
                analyticsListener.z(eventTime, str);
                return;
        }
    }

    /**
     * The two longs are accepted but not stored, so invoke sends only the time and the string,
     * just as the first constructor's events do.
     */
    public a_2(AnalyticsListener.EventTime eventTime, String str, long j, long j2, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = str;
    }
}
