/*
 * Handles a failed flow by turning the failure into an error UI state on the author view model. It
 * takes three arguments, ignores the first, and puts the throwable's message into an ErrorState.
 */
package app.comics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ErrorStateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final AuthorViewModel viewModel;

    public ErrorStateCoroutine(AuthorViewModel authorViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = authorViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        Throwable th = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        // There is no create here. Each call builds a new instance and stores the throwable on it
        // before running the body.
        ErrorStateCoroutine errorStateCoroutine = new ErrorStateCoroutine(this.viewModel, continuation);
        errorStateCoroutine.error = th;
        return errorStateCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        // String.valueOf turns a missing message into the text "null", so the state always gets a
        // non-null string.
        this.viewModel.uiState.setValue(new ErrorState(String.valueOf(error.getMessage())));
        return Unit.INSTANCE;
    }
}
