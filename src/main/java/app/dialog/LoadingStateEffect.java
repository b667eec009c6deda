/*
 * Coroutine body that brings a LoadingState in line with a LoadingHost once per run: while loading
 * it shows the state, otherwise it hides it, but only if it is visible at that moment.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Shows or hides the loading state to follow the host's loading flag. */
public final class LoadingStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingHost host;
    public final LoadingState state;

    public LoadingStateEffect(LoadingHost loadingHost, LoadingState loadingState, Continuation continuation) {
        super(2, continuation);
        this.host = loadingHost;
        this.state = loadingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored because the body needs only host and state; each call
        // yields a fresh instance bound to the new continuation.
        return new LoadingStateEffect(this.host, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance and runs it to the end with Unit as the resume value, since the
        // body never suspends.
        return ((LoadingStateEffect) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        if (this.host.isLoading()) {
            this.state.show();
        } else if (((Boolean) this.state.visible.getValue()).booleanValue()) {
            this.state.hide();
        }
        return Unit.INSTANCE;
    }
}
