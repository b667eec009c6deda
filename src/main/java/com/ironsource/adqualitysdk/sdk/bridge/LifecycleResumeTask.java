/*
 * Runs after an app-resume event and queues a FrameDispatcherReset for the registered dispatcher,
 * which stops the per-frame flush loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LifecycleResumeTask extends SafeTask {
    private RegisterLifecycleAdapter adapter;

    public LifecycleResumeTask(RegisterLifecycleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void runSafely() {
        // The dispatcher is reached through the adapter and then the register task it was created
        // by.
        MainThreadDispatcher.runOffMainThread(new FrameDispatcherReset(this.adapter.outer.dispatcher));
    }
}
