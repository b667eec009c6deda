// Kind 0 of app.core.StatementCallable (app/core/StatementCallable.java) and its constructor, moved
// here unchanged: they copy a Firebase Crashlytics internal (CrashlyticsController writing a log
// line unless an exception is being handled). Crashlytics is not served on Maven Central and keeps
// this member private, so this file stays out of the build.
package app.core;

import app.cache.ChapterCache;

/* when (this.kind) { */
            case 0:
                CrashlyticsController crashlyticsController = (CrashlyticsController) this.owner;
                TaskState taskState = crashlyticsController.taskState;
                // The write is skipped only while a task state exists and is active.
                if (taskState == null || !taskState.active.get()) {
                    ((ChapterCache) crashlyticsController.logStore.cache).write(this.time, this.key);
                }
                return null;
/* } */

    public StatementCallable(CrashlyticsController owner, long time, String key) {
        this.kind = 0;
        this.owner = owner;
        this.time = time;
        this.key = key;
    }
