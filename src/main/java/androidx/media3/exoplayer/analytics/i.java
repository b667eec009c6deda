package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

/**
 * Dual-use event like h_2. As a media3 event it reports a surface size change, and as a gc_2.a_2
 * callback it passes the same two ints to r0_2.j. d must match the type the active path casts it
 * to.
 */
public final class i implements ListenerSet.Event, gc_2.a_2 {
    public final Object d;
    public final int b;
    public final int c;

    public i(int i, int i2, Object obj) {
        this.d = obj;
        this.b = i;
        this.c = i2;
    }

    @Override // com.applovin.impl.gc_2.a_2
    public void a(Object obj) {
        // The target object comes first here, followed by both ints, in the same order as the
        // constructor.
        r0_2.j((s0_2.a_2) this.d, this.b, this.c, (s0_2) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged((AnalyticsListener.EventTime) this.d, this.b, this.c);
    }
}
