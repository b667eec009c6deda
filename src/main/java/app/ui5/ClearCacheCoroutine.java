/*
 * Clears the app's cache directory on a coroutine and records when that ran. invoke builds a fresh
 * instance bound to the given completion through create and runs invokeSuspend at once.
 * invokeSuspend deletes each top-level entry of the cache directory and then writes the current
 * time into the shared MutableLongState, so any Compose reader of lastCleanTime sees the new
 * timestamp.
 */
package app.ui5;

import androidx.compose.runtime.MutableLongState;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLongState lastCleanTime;

    public ClearCacheCoroutine(MutableLongState state, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.lastCleanTime = state;
    }

    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new ClearCacheCoroutine(this.lastCleanTime, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ClearCacheCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any file is touched.
        kotlin.ResultKt.throwOnFailure(result);
        File cacheDir = util.ActivityTracker.getApp().getCacheDir();
        int fileSizeFlag = 0;
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    // Plain files go through delete and directories through deleteRecursively,
                    // while an entry that is neither is passed over. The first failed deletion
                    // ends the loop, so later entries stay on disk.
                    if (file.isFile() ? !file.delete() : file.isDirectory() && !kotlin.io.FilesKt.deleteRecursively(file)) {
                        break;
                    }
                }
            }
        }
        // Written even when the directory was missing, empty, unlistable or only partly cleared.
        this.lastCleanTime.setLongValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
