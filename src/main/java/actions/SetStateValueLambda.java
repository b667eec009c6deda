/*
 * Coroutine body that writes one value into a Compose snapshot state. The state is fixed per
 * instance, and the value arrives as the first argument of create or invoke. Each invoke builds a
 * fresh copy, so every run has its own value field.
 */
package actions;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetStateValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParcelableSnapshotMutableState state;
    public Object value;

    public SetStateValueLambda(ParcelableSnapshotMutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetStateValueLambda lambda = new SetStateValueLambda(state, continuation);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((SetStateValueLambda) create(value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the body runs straight
        // through without suspending and returns Unit.
        ResultKt.throwOnFailure(result);
        Object v = value;
        state.setValue(v);
        return Unit.INSTANCE;
    }
}
