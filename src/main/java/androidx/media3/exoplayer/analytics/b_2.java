/*
 * Listener event that sends an event time and one int to one of seven AnalyticsListener callbacks.
 * b selects F, t, o, q, D or v for 0 to 5, and J for 6 or higher. The constructors store only the
 * time, the int and a selector.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;

public final class b_2 implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final int d;

    /**
     * Note the argument order: the value comes before the selector, which is the reverse of the
     * field order.
     */
    public b_2(AnalyticsListener.EventTime eventTime, int i, int i2) {
        this.b = i2;
        this.c = eventTime;
        this.d = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        int i2 = this.d;
        AnalyticsListener.EventTime eventTime = this.c;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                analyticsListener.F(eventTime, i2);
                return;
            case 1:
                // getClass on a null listener forces a NullPointerException before t is called.
                analyticsListener.getClass();
                analyticsListener.t(eventTime, i2);
                return;
            case 2:
                analyticsListener.o(eventTime, i2);
                return;
            case 3:
                analyticsListener.q(eventTime, i2);
                return;
            case 4:
                analyticsListener.D(eventTime, i2);
                return;
            case 5:
                analyticsListener.v(eventTime, i2);
                return;
            default:
                analyticsListener.J(eventTime, i2);
                return;
        }
    }

    /**
     * Always selects case 0, which goes to F; the long is not kept.
     */
    public b_2(int i, long j, AnalyticsListener.EventTime eventTime) {
        this.b = 0;
        this.c = eventTime;
        this.d = i;
    }

    /**
     * Always selects case 3, which goes to q; the media item is not kept, so q receives only the
     * time and the int.
     */
    public b_2(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i) {
        this.b = 3;
        this.c = eventTime;
        this.d = i;
    }
}
