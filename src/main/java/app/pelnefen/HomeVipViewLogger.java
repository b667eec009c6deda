/*
 * Suspend block that records a "dialog_homevip_view" event through EventTracker.track when it
 * runs. invoke builds a new instance through create and runs its body at once, and the body never
 * suspends, so the event is sent within that call.
 */
package app.pelnefen;

import app.logging.EventTracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeVipViewLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public HomeVipViewLogger(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The event name is the only non-null argument, and the trailing integer is passed as
        // given.
        EventTracker.track("dialog_homevip_view", null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 8388606);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((HomeVipViewLogger)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create ignores its first argument, so no scope or value is bound, and every run logs the
        // same event.
        return new HomeVipViewLogger(2, continuation);
    }
}
