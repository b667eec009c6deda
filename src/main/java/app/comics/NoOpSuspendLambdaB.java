/*
 * Suspend lambda that returns PurchaseIdle.INSTANCE for any state passed in. Nothing is read,
 * stored or changed.
 */
package app.comics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class NoOpSuspendLambdaB extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpSuspendLambdaB(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores the value and builds a copy with arity 2.
        return new NoOpSuspendLambdaB(2, completion);
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        ((NoOpSuspendLambdaB) create(state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return PurchaseIdle.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // throwOnFailure throws only for a failed resume value; otherwise this constant is the
        // result.
        return PurchaseIdle.INSTANCE;
    }
}
