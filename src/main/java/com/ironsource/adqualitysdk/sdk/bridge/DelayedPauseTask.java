/*
 * Delivers a pause that ResumePauseHandler held back for 500 ms, so it runs only if no activity
 * event cleared the handler before then.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class DelayedPauseTask extends SafeTask {

    private ResumePauseHandler resumePauseHandler;

    private Activity activity;

    public DelayedPauseTask(ResumePauseHandler resumePauseHandler, Activity activity) {
        this.resumePauseHandler = resumePauseHandler;
        this.activity = activity;
    }

    @Override
    public final void runSafely() {
        // Setting the flag to true before calling onPause means the next activity resume will be
        // reported through onResume; without it resumes stay silent.
        ResumePauseHandler.resetResumePending(this.resumePauseHandler);
        if (ResumePauseHandler.getResumeListener(this.resumePauseHandler) != null) {
            ResumePauseHandler.getResumeListener(this.resumePauseHandler).onPause(this.activity);
        }
    }
}
