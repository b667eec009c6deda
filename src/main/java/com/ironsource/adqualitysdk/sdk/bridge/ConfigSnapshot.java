package com.ironsource.adqualitysdk.sdk.bridge;

// The last touch on an ad's screen (OverlayManager keeps it): where it was, its x and y in screen
// pixels (-1 before any), and when, as time since boot and wall time. SdkBridge reports them as
// code, status, start and end time.
final class ConfigSnapshot {
    private final int x;
    private final int y;
    private final long elapsed;
    private final long wallTime;

    ConfigSnapshot(int x, int y, long elapsed, long wallTime) {
        this.x = x;
        this.y = y;
        this.elapsed = elapsed;
        this.wallTime = wallTime;
    }

    int getCode() {
        return x;
    }

    int getStatus() {
        return y;
    }

    long getStartTime() {
        return elapsed;
    }

    long getEndTime() {
        return wallTime;
    }
}
