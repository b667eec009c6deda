/*
 * Handles each event collected for the library view model. A ConfigEntry event starts a refresh of
 * the view model through refreshCoroutine2, and any other event is ignored. The refresh runs as
 * its own job in the view model scope, so this handler returns Unit without waiting for it.
 */
package app.comics;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.config.ConfigEntry;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

public final class CollectEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the event for this run; only create sets it.
     */
    public Object event;
    public final LibraryViewModel viewModel;

    public CollectEventCoroutine(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per event keeps each event on its own object.
        CollectEventCoroutine collectEventCoroutine = new CollectEventCoroutine(this.viewModel, completion);
        collectEventCoroutine.event = value;
        return collectEventCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CollectEventCoroutine) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.event instanceof ConfigEntry) {
            LibraryViewModel libraryViewModel = this.viewModel;
            // Two ConfigEntry events in a row start two separate refresh jobs, and nothing here
            // cancels or merges them.
            ti.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(libraryViewModel), null, null, (scope, cont) -> RefreshCoroutine2Kt.refreshCoroutine2(libraryViewModel, cont), 3);
        }
        return Unit.INSTANCE;
    }
}
