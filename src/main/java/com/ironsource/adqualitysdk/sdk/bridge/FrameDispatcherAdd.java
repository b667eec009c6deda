/*
 * Queued by FrameDispatcher.add. It stores a task under the key and then asks the dispatcher to
 * start its frame loop if that loop is idle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameDispatcherAdd extends SafeTask {

    private FrameDispatcher dispatcher;

    final CallbackKey callbackKey;

    public FrameDispatcherAdd(FrameDispatcher frameDispatcher, CallbackKey callbackKey) {
        this.dispatcher = frameDispatcher;
        this.callbackKey = callbackKey;
    }

    @Override
    public final void runSafely() {
        // The stored task calls invoke on the key itself, so the key serves both as the map
        // identity and as the work to run.
        FrameDispatcher.getCallbacks(this.dispatcher).put(this.callbackKey, new SafeTask() {
            @Override
            public final void runSafely() {
                FrameDispatcherAdd.this.callbackKey.invoke();
            }
        });
        FrameDispatcher.scheduleFlush(this.dispatcher);
    }
}
