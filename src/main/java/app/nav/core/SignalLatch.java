/*
 * A CountDownLatch with no additions; permits is its initial count.
 */
package app.nav.core;

import java.util.concurrent.CountDownLatch;

public final class SignalLatch extends CountDownLatch {
    public SignalLatch(int permits) {
        super(permits);
    }
}
