/*
 * Runs one Retrofit request inside a Kotlin suspend lambda. invoke asks create for a copy bound to
 * the supplied continuation and then calls invokeSuspend, which executes the Call synchronously.
 * The Response it produces becomes the lambda's result without the coroutine ever suspending.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import retrofit2.Call;
import kotlinx.coroutines.CoroutineScope;

// Suspend block that executes the captured Retrofit call synchronously.
public final class CallExecutorU0 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call $call;

    public CallExecutorU0(Call call, Continuation $continuation) {
        // Arity 2 tells the coroutine runtime this lambda takes a receiver scope plus its
        // continuation.
        super(2, $continuation);
        this.$call = call;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        Continuation result;
        result = new CallExecutorU0($call, $completion);
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallExecutorU0) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            // Blocks the current thread for the full request, so the caller's dispatcher decides
            // which thread waits.
            return $call.execute();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets the checked exceptions of Call.execute() pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
