/*
 * Posted to the main handler by FrameDispatcherRegister. It registers the dispatcher's lifecycle
 * adapter with ActivityProvider, then queues RegisterScheduleTask so callbacks added before
 * registration start the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterPostTask extends SafeTask {
    final FrameDispatcherRegister outer;

    public RegisterPostTask(FrameDispatcherRegister frameDispatcherRegister) {
        this.outer = frameDispatcherRegister;
    }

    @Override
    public final void runSafely() {
        ActivityProvider.getInstance().register(FrameDispatcher.getLifecycleAdapter(this.outer.dispatcher));
        MainThreadDispatcher.runOffMainThread(new RegisterScheduleTask(this));
    }
}
