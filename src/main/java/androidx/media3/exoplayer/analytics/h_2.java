/*
 * One object that can serve as an event in two dispatch systems. As a media3 event it reports a
 * position discontinuity, and as a gc_2.a_2 callback it passes the same fields to r0_2.x. The
 * fields are untyped, so their runtime types must match whichever path is used, or the casts throw
 * ClassCastException.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.gc_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

public final class h_2 implements ListenerSet.Event, gc_2.a_2 {
    public final Object c;
    public final int b;
    public final Object d;
    public final Object f;

    public h_2(int i, Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.b = i;
        this.d = obj2;
        this.f = obj3;
    }

    @Override // com.applovin.impl.gc_2.a_2
    public void a(Object obj) {
        // Here b comes second, after the first object; in invoke it is passed last as the reason.
        r0_2.x((s0_2.a_2) this.c, this.b, (qh_2.f) this.d, (qh_2.f) this.f, (s0_2) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onPositionDiscontinuity((AnalyticsListener.EventTime) this.c, (Player.PositionInfo) this.d, (Player.PositionInfo) this.f, this.b);
    }
}
