/*
 * A coroutine body that, once started in a scope, launches five copies of a download loop for one
 * service and returns at once without waiting for them. create builds a fresh instance for the
 * same service and stores the scope in it. invoke chains create and invokeSuspend, and
 * invokeSuspend rethrows any failure it is handed before it launches anything.
 */
package download;

import com.britevo.comics.services.DownloadPageService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invokeSuspend reads it as the scope in which the workers are launched.
     */
    public Object scope;
    public final DownloadPageService service;

    public DownloadLaunchCoroutine(DownloadPageService downloadPageService, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = downloadPageService;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each run's scope separate from any other run.
        DownloadLaunchCoroutine downloadLaunchCoroutine = new DownloadLaunchCoroutine(this.service, continuation);
        downloadLaunchCoroutine.scope = obj;
        return downloadLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadLaunchCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, so no workers start after a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // start five download workers in this scope
        for (int i = 0; i < 5; i++) {
            // launch returns without waiting, so all five loops run side by side and their
            // lifetime is bound to the given scope, not to this body.
            BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadLoopCoroutine(this.service, null));
        }
        return Unit.INSTANCE;
    }
}
