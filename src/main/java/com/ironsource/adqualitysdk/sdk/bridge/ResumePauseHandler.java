/*
 * Turns per-activity pause and resume events into app-level onPause and onResume calls on a
 * ResumeListener. Each activity pause posts a DelayedPauseTask on a main-looper handler 500 ms
 * ahead, and an activity create, start, resume or destroy in that window clears every pending
 * message, which cancels it. A delayed pause that fires sets resumePending, and only then does the
 * next activity resume call onResume, so moving between activities produces neither call. The
 * constructor registers with ActivityProvider, and dispose unregisters and drops pending pauses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ResumePauseHandler {

    private ResumeListener resumeListener;

    private Handler handler;

    /**
     * Starts false, so the first resume after construction is not reported; it becomes true only
     * when a delayed pause has fired.
     */
    private boolean resumePending = false;

    private ActivityLifecycleListener lifecycleListener;

    public ResumePauseHandler(ResumeListener resumeListener) {
        this.resumeListener = resumeListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleListener = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityStarted(Activity activity) {
                // Clearing with a null token removes every pending message on this handler, which
                // cancels any queued pause.
                ResumePauseHandler.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                ResumePauseHandler.handleResumed(ResumePauseHandler.this, activity);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                ResumePauseHandler.handlePaused(ResumePauseHandler.this, activity);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ResumePauseHandler.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ResumePauseHandler.this.handler.removeCallbacksAndMessages(null);
            }
        };
        // The listener stays registered until dispose is called.
        ActivityProvider.getInstance().register(this.lifecycleListener);
    }

    public static ResumeListener getResumeListener(ResumePauseHandler resumePauseHandler) {
        return resumePauseHandler.resumeListener;
    }

    public static void clearCallbacks(ResumePauseHandler resumePauseHandler) {
        resumePauseHandler.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Called by DelayedPauseTask; sets the flag to true and returns true.
     */
    public static boolean resetResumePending(ResumePauseHandler resumePauseHandler) {
        resumePauseHandler.resumePending = true;
        return true;
    }

    public final void dispose() {
        this.handler.removeCallbacksAndMessages(null);
        // A second dispose still clears the handler but skips unregistering, because the listener
        // is already null.
        if (this.lifecycleListener != null) {
            ActivityProvider.getInstance().unregister(this.lifecycleListener);
            this.lifecycleListener = null;
        }
    }

    public static void handleResumed(ResumePauseHandler resumePauseHandler, Activity activity) {
        // Example: activity A pauses at 0 ms, which queues a pause for 500 ms. If B resumes at 200
        // ms, the flag is false, so no onResume is called, and the clear below drops the pause. If
        // nothing resumes until 800 ms, the pause fires at 500 ms, and the resume at 800 ms calls
        // onResume and resets the flag.
        if (resumePauseHandler.resumePending) {
            resumePauseHandler.resumePending = false;
            ResumeListener resumeListener = resumePauseHandler.resumeListener;
            if (resumeListener != null) {
                resumeListener.onResume(activity);
            }
        }
        // Cancels any pause still queued, whether or not this resume was reported.
        resumePauseHandler.handler.removeCallbacksAndMessages(null);
    }

    // A pause is only reported if no activity resumes within 500 ms.
    public static void handlePaused(ResumePauseHandler resumePauseHandler, Activity activity) {
        // handlePaused does not clear earlier messages, so two pauses with no create, start,
        // resume or destroy between them queue two tasks, and both fire.
        resumePauseHandler.handler.postDelayed(new DelayedPauseTask(resumePauseHandler, activity), 500L);
    }
}
