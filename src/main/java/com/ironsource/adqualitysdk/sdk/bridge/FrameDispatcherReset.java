/*
 * Clears the dispatcher's scheduled flag, so the next FrameDispatcherFlush pass posts no callbacks
 * and stops re-arming the frame callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcherReset extends SafeTask {

    private FrameDispatcher dispatcher;

    public FrameDispatcherReset(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void runSafely() {
        FrameDispatcher.resetScheduled(this.dispatcher);
    }
}
