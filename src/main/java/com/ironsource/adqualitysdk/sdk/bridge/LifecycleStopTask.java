/*
 * Runs after an app-pause event and restarts the dispatcher's flush loop if the loop is idle and
 * the map holds callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LifecycleStopTask extends SafeTask {
    private RegisterLifecycleAdapter adapter;

    public LifecycleStopTask(RegisterLifecycleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void runSafely() {
        FrameDispatcher.scheduleFlush(this.adapter.outer.dispatcher);
    }
}
