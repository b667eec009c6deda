/*
 * Coroutine body that starts a quota load for the user view model as a separate job. It hands the
 * view model scope to CoroutineLauncher.launch with a block that builds a new QuotaLoadLambda for
 * that view model and invokes it with the job's continuation.
 */
package app.comics;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

public final class ViewModelStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;

    public ViewModelStartCoroutine(UserViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Nothing from the incoming value is kept; only the view model carries over.
        return new ViewModelStartCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewModelStartCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UserViewModel userViewModel = this.viewModel;
        // Returns Unit right after launching, without waiting for the quota load. The launched
        // block ignores its scope argument.
        ti.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(userViewModel), null, null, (s, c) -> new QuotaLoadLambda(userViewModel).invoke(c), 3);
        return Unit.INSTANCE;
    }
}
