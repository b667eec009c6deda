/*
 * Runs one pass of the frame loop. While the dispatcher is scheduled, it posts every stored
 * callback to the main handler and re-arms the pass for the next Choreographer frame through a
 * FrameFlushCallback that wraps this task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.Map;

final class FrameDispatcherFlush extends SafeTask {

    private FrameDispatcher dispatcher;

    public FrameDispatcherFlush(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    @Override
    public final void runSafely() {
        // When the flag has been cleared, this pass posts nothing and drops the frame callback, so
        // the loop ends here.
        if (FrameDispatcher.isScheduled(this.dispatcher)) {
            Map<CallbackKey, SafeTask> copyCallbacks = FrameDispatcher.copyCallbacks(this.dispatcher);
            // Each pass posts the same task objects again, so every stored callback runs once per
            // frame for as long as it stays in the map.
            for (CallbackKey callbackKey : copyCallbacks.keySet()) {
                FrameDispatcher.getHandler(this.dispatcher).post((Runnable) copyCallbacks.get(callbackKey));
            }
            // The callback is created once and reused on later frames; it is nulled when the loop
            // stops, so a restart wraps the new flush task.
            if (FrameDispatcher.getFrameCallback(this.dispatcher) == null) {
                FrameDispatcher.setFrameCallback(this.dispatcher, new FrameFlushCallback(this));
            }
            Choreographer.getInstance().postFrameCallback(FrameDispatcher.getFrameCallback(this.dispatcher));
            return;
        }
        FrameDispatcher.setFrameCallback(this.dispatcher, null);
    }
}
