/*
 * A safe task whose only job, when run, is to hand its wrapped resumable task to
 * MainThreadDispatcher.postToWorkerThread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class Environment2$7 extends SafeTask {
    private ResumableTask task;

    public Environment2$7(ResumableTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MainThreadDispatcher.postToWorkerThread(task);
    }
}
