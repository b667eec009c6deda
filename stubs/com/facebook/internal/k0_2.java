// Stand-in for the Facebook SDK's gatekeeper-loading state (minified as k0_2): pending callbacks
// and the "loading" flag.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class k0_2 {
    private k0_2() {}
    public interface Callback { void a(boolean success); }
    public static final ConcurrentLinkedQueue<Callback> b = new ConcurrentLinkedQueue<>();
    public static final AtomicBoolean d = new AtomicBoolean(false);
}
