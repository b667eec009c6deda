/*
 * When enabled, call() builds a kind 2 database task for the owner and callback and wraps it in a
 * TaskRunner tied to a new completion source. It then queues the runner on the owner's executor
 * and returns null without waiting.
 */
package app.config;

import ui.toast.TaskRunner;

import app.core.DatabaseCallable;
import app.core.EventRecorder;
import app.session.SessionEvent;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class DeferredCallable implements Callable {
    public final EventRecorder owner;
    public final boolean enabled;
    public final SessionEvent callback;

    public DeferredCallable(boolean enabled, EventRecorder owner, SessionEvent callback) {
        this.enabled = enabled;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        // When disabled, nothing is scheduled.
        if (this.enabled) {
            EventRecorder owner = this.owner;
            DatabaseCallable task = new DatabaseCallable(2, owner, this.callback);
            TaskCompletionSource source = new TaskCompletionSource<>();
            TaskRunner runner = new TaskRunner(task, false, source, 5);
            owner.executor.execute(runner);
            // The returned task is not kept, so call() returns as soon as the runner is queued.
            source.getTask();
        }
        return null;
    }
}
