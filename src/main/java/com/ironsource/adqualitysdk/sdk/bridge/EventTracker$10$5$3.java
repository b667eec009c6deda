/*
 * SafeTask that only invokes a storage DoneCallback, so completion can be signalled from a queued
 * task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventTracker$10$5$3 extends SafeTask {
    private AsyncStorage.DoneCallback callback;

    public EventTracker$10$5$3(AsyncStorage.DoneCallback doneCallback) {
        super();
        this.callback = doneCallback;
    }

    @Override
    public final void execute() {
        this.callback.onDone();
    }
}
