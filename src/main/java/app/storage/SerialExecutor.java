/*
 * Runs tasks one at a time on the shared pool from IoUtils, keeping one running task and at most
 * one waiting task. A task submitted while both slots are full is dropped.
 */
package app.storage;

import com.ironsource.sdk.controller.x;

import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public x active;
    public x pending;

    public final void execute(Runnable r) {
        synchronized (this) {
            if (this.active == null) {
                this.active = new x(3, this, r);
                IoUtils.getExecutor().execute(this.active);
            } else if (this.pending == null) {
                this.pending = new x(3, this, r);
            }
        }
    }

    /**
     * Moves the waiting task into the running slot and starts it; when no task is waiting, the
     * running slot is simply cleared.
     */
    public final synchronized void scheduleNext() {
        this.active = this.pending;
        this.pending = null;
        x next = this.active;
        if (next != null) {
            IoUtils.getExecutor().execute(this.active);
        }
    }
}
