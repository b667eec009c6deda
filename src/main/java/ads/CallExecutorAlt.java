/*
 * Same pattern as CallExecutor, for call2: it executes the call synchronously inside a coroutine
 * and hands back the Response or rethrows the original failure.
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

public final class CallExecutorAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call2;

    public CallExecutorAlt(Call call2, Continuation continuation) {
        super(2, continuation);
        this.call2 = call2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallExecutorAlt(call2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((CallExecutorAlt) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Blocks until the server answers or I/O fails. Because create gives every copy the
            // same call2, only the first run can execute it, and later runs get
            // IllegalStateException from Retrofit.
            return call2.execute();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from execute() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased generic cast lets a checked IOException leave invokeSuspend unwrapped; the
        // method never returns normally.
        throw (T) thrown;
    }
}
