/*
 * Queued by FrameDispatcher.remove. It drops the key from the live map so later passes skip it,
 * though a task the current pass already posted may still run once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcherRemove extends SafeTask {

    private FrameDispatcher dispatcher;

    private CallbackKey callbackKey;

    public FrameDispatcherRemove(FrameDispatcher frameDispatcher, CallbackKey callbackKey) {
        this.dispatcher = frameDispatcher;
        this.callbackKey = callbackKey;
    }

    @Override
    public final void runSafely() {
        FrameDispatcher.getCallbacks(this.dispatcher).remove(this.callbackKey);
    }
}
