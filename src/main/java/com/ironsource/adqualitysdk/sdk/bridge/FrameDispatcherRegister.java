/*
 * Queued by FrameDispatcher.register. On its first run it creates a RegisterLifecycleAdapter and
 * posts RegisterPostTask to the main handler, which registers the adapter and then tries to start
 * the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcherRegister extends SafeTask {
    final FrameDispatcher dispatcher;

    public FrameDispatcherRegister(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void runSafely() {
        // Setting the adapter before posting marks registration as done, so a second register call
        // queued behind this one does nothing.
        if (FrameDispatcher.getLifecycleAdapter(this.dispatcher) == null) {
            FrameDispatcher.setLifecycleAdapter(this.dispatcher, new RegisterLifecycleAdapter(this));
            FrameDispatcher.getHandler(this.dispatcher).post(new RegisterPostTask(this));
        }
    }

}
