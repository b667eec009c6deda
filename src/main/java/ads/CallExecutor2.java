package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import lambda.SuspendLambda;
import result.ResultKt;
import scope.CoroutineScope;

import retrofit2.Call;

/**
 * Runs a Retrofit Call synchronously inside a coroutine and blocks the calling thread.
 */
public final class CallExecutor2 extends SuspendLambda implements Function2 {

    public final Call call;

    public CallExecutor2(Call call, Continuation2 continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The copy shares the same Call. Retrofit throws IllegalStateException when one Call is
        // executed twice, so only one copy may run.
        return new CallExecutor2(this.call, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallExecutor2) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed incoming result is rethrown before any request is made.
            ResultKt.throwOnFailure(obj);
            // execute() never suspends, so COROUTINE_SUSPENDED is never returned.
            return this.call.execute();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from execute() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
