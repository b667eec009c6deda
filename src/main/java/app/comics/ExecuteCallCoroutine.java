/*
 * Coroutine body that runs a Retrofit call synchronously on the coroutine's current thread and
 * returns the Response as its result. Any failure, including a checked I/O exception, leaves the
 * body unchanged through a generic rethrow helper.
 */
package app.comics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ExecuteCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    public ExecuteCallCoroutine(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance reuses the same Call object. Retrofit lets a call execute only once, so
        // this lambda must not be started twice.
        return new ExecuteCallCoroutine(this.call, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExecuteCallCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return this.call.execute();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unwrapped. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
