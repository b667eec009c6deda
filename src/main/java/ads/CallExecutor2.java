/*
 * Coroutine body that runs a Retrofit Call synchronously and returns its Response as the lambda
 * result; invoke builds a fresh instance bound to the given continuation and runs it at once, so
 * the call blocks whichever thread the coroutine is on.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;

public final class CallExecutor2 extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Shared by every copy that create makes; Retrofit lets a Call be executed only once, so one
     * instance must not be invoked twice.
     */
    public final Call call;

    public CallExecutor2(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallExecutor2(this.call, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallExecutor2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is rethrown before any network work.
            ResultKt.throwOnFailure(obj);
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
