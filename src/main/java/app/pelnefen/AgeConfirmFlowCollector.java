/*
 * Suspend block that, given a CoroutineScope, starts collecting ChannelStore's default channel in
 * that scope and hands each item to an AgeConfirmCollector bound to the same host. It returns
 * right after launchIn, so collection runs as a separate job of the scope and ends when the scope
 * is cancelled.
 */
package app.pelnefen;

import app.boot.ChannelStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class AgeConfirmFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public AgeConfirmFlowCollector(AgeConfirmDialog host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }
    public final AgeConfirmDialog host;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The scope arrives through create, which stores the first argument of invoke in value.
        CoroutineScope scope = (CoroutineScope)this.value;
        // The handler is given a null continuation; onEach invokes it for each item, and its
        // create makes a fresh bound copy every time.
        FlowKt.launchIn(FlowKt.onEach(ChannelStore.INSTANCE.getDefaultChannel(), new AgeConfirmCollector(this.host, null)), scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AgeConfirmFlowCollector)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AgeConfirmFlowCollector ageConfirmFlowCollector = new AgeConfirmFlowCollector(this.host, continuation);
        ageConfirmFlowCollector.value = object;
        return ageConfirmFlowCollector;
    }
}
