/*
 * Last registration step: starts the dispatcher's flush loop if the loop isn't scheduled yet and
 * the map already holds callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterScheduleTask extends SafeTask {
    private RegisterPostTask owner;

    public RegisterScheduleTask(RegisterPostTask owner) {
        this.owner = owner;
    }

    @Override
    public final void runSafely() {
        FrameDispatcher.scheduleFlush(this.owner.outer.dispatcher);
    }
}
