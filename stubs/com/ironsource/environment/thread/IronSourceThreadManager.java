// Stand-in for IronSource's thread manager; c(latch) releases the latch the caller waits on.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {
    }

    public static void c(CountDownLatch latch) {
        latch.countDown();
    }
}
