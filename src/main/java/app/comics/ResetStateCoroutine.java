/*
 * Coroutine body that puts the author view model's UI state back to IdleState. It takes a
 * collector argument that it never reads, runs without suspending, and returns Unit.
 */
package app.comics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthorViewModel viewModel;

    public ResetStateCoroutine(AuthorViewModel authorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance tied to the same view model.
        return new ResetStateCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((ResetStateCoroutine) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Sets the shared IdleState singleton, replacing any SuccessState or ErrorState written by
        // SetAuthorCoroutine or ErrorStateCoroutine.
        this.viewModel.uiState.setValue(IdleState.INSTANCE);
        return Unit.INSTANCE;
    }
}
