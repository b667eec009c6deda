package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

// A task for the SDK's handlers: what it throws is caught and logged instead of ending the thread.
// Subclasses override execute() (which may throw), runSafely(), or run() itself.
abstract class SafeTask implements Runnable {

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable t) {
            Log.e(getClass().getName(), "task failed", t);
        }
    }

    public void execute() throws Exception {
        runSafely();
    }

    public void runSafely() {
    }
}
