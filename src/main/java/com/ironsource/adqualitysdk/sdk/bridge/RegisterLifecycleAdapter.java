/*
 * Created by FrameDispatcherRegister. It turns an app-resume event into stopping the flush loop
 * and an app-pause event into restarting it, and queues both through runOffMainThread instead of
 * working in the lifecycle callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class RegisterLifecycleAdapter extends ActivityLifecycleAdapter {
    /**
     * Back-reference used by both tasks to reach the dispatcher.
     */
    final FrameDispatcherRegister outer;

    public RegisterLifecycleAdapter(FrameDispatcherRegister frameDispatcherRegister) {
        this.outer = frameDispatcherRegister;
    }

    @Override
    public final void onAppResumed(Activity activity) {
        MainThreadDispatcher.runOffMainThread(new LifecycleResumeTask(this));
    }

    @Override
    public final void onAppPaused(Activity activity) {
        MainThreadDispatcher.runOffMainThread(new LifecycleStopTask(this));
    }
}
