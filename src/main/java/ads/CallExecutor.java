/*
 * Coroutine body that runs a Retrofit Call synchronously and returns its Response as the coroutine
 * result; any failure leaves the coroutine as the original exception.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CallExecutor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    public CallExecutor(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallExecutor(call, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((CallExecutor) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // execute() blocks the current thread until a response or an error arrives. A Call
            // runs only once, and create passes the same call to each copy, so a second run throws
            // IllegalStateException.
            return call.execute();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from execute() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is rethrown unchanged; the
        // declared return type only lets the caller write throw.
        throw (T) thrown;
    }
}
