/*
 * Behaves like ExecuteCallCoroutine. The body calls execute on the stored Retrofit call, blocks
 * the coroutine's thread until the Response arrives, and returns that Response. Any throwable,
 * checked or not, passes out unchanged.
 */
package app.comics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ExecuteCallCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    public ExecuteCallCoroutineAlt(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The same Call carries into every new instance. Retrofit runs a call at most once, so
        // only the first start can execute it.
        return new ExecuteCallCoroutineAlt(this.call, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExecuteCallCoroutineAlt) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is thrown here and passes through the catch unchanged.
            ResultKt.throwOnFailure(result);
            return this.call.execute();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throwing through an unchecked cast to T passes on the exact throwable, and nothing wraps
        // it.
        throw (T) thrown;
    }
}
