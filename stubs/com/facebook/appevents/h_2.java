// Stand-in for the Facebook SDK's AppEventQueue (minified as h_2): a is the pending collection,
// c the scheduled flush; a flush sends nothing.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

public final class h_2 {
    private h_2() {}
    /** Pending events (the app's own collection type). */
    public static volatile Object a;
    /** The scheduled flush, if any. */
    public static volatile ScheduledFuture<?> c;
    /** Flushes pending events: nothing leaves the device. */
    public static void d(p_2 reason) {}
}
