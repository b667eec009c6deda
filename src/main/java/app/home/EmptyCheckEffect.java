/*
 * Coroutine body that, each time it runs, invokes onEmpty if the zone list state holds null or an
 * empty list, and does nothing for a non-empty list. It runs to completion without suspending.
 */
package app.home;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmptyCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onEmpty;
    public final State $zones$delegate;

    public EmptyCheckEffect(Function0 function0, State state, Continuation continuation) {
        super(2, continuation);
        this.$onEmpty = function0;
        this.$zones$delegate = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy bound to the new continuation, sharing the same callback
        // and state.
        return new EmptyCheckEffect(this.$onEmpty, this.$zones$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyCheckEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before any state is read.
        ResultKt.throwOnFailure(obj);
        // Fire the callback when the zone list is missing or empty.
        State state = this.$zones$delegate;
        // The state is read twice. If the second read yields null after a non-null first read,
        // neither branch fires, so on that path only an observed empty list triggers the callback.
        if (((List) state.getValue()) != null) {
            List list = (List) state.getValue();
            if (list != null && list.isEmpty()) {
                this.$onEmpty.invoke();
            }
        } else {
            this.$onEmpty.invoke();
        }
        return Unit.INSTANCE;
    }
}
