/*
 * Two-argument suspend lambda that does no work. invoke builds a fresh instance tied to the given
 * continuation and runs it. invokeSuspend only rethrows a failed result, then returns Unit.
 * VipPassScreen uses it as the default dialogContent.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsumeSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is dropped; each call gets a new instance, so no state carries over
        // between invocations.
        return new ConsumeSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is cast to String, so a non-String value throws ClassCastException;
        // since Unit is passed as the result, throwOnFailure never throws on this path.
        return ((ConsumeSuspendLambda) create((String) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public ConsumeSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
