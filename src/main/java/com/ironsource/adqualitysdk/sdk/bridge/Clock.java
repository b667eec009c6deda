package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

// The SDK's time (wall clock and time since boot, in milliseconds) and its worker thread.
final class Clock {

    private Clock() {
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long getWallTime() {
        return System.currentTimeMillis();
    }

    static long uptime() {
        return SystemClock.elapsedRealtime();
    }

    static long getElapsed() {
        return SystemClock.elapsedRealtime();
    }

    // Runs the task on the SDK's worker thread.
    static void post(SafeTask task) {
        MainThreadDispatcher.postToWorkerThread(task);
    }
}
