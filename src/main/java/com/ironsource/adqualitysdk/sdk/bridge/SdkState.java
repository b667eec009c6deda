package com.ironsource.adqualitysdk.sdk.bridge;

// Settings of the running SDK that its tasks read: how long a revenue report waits before it is
// sent.
final class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    private volatile long delay = 1000L;

    private SdkState() {
    }

    static SdkState getInstance() {
        return INSTANCE;
    }

    // Milliseconds a report waits on the worker thread, so that the ad's own events come first.
    long getDelay() {
        return delay;
    }
}
