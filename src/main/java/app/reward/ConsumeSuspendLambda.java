package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that takes a String, ignores it, and finishes with Unit without suspending.
 */
public final class ConsumeSuspendLambda extends tf.i implements Function2 {

    @Override
    public final rf.a_2 create(Object value, rf.a_2 completion) {
        // Returns a fresh instance each time, so no call shares state.
        return new ConsumeSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ConsumeSuspendLambda) create((String) value, (rf.a_2) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        nf.n_2.b(result);
        return Unit.a;
    }

    public ConsumeSuspendLambda(int arity, rf.a_2 completion) {
        super(arity, completion);
    }
}
