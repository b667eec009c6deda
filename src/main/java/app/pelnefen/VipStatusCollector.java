/*
 * Per-item handler for the default channel flow. When the item is a VipStatusEvent, it sets the
 * host VipStatusDialog's showDialog state to true, and it ignores other items.
 * VipStatusFlowCollector attaches it with onEach, and create binds each item to a fresh copy that
 * shares the same host.
 */
package app.pelnefen;

import app.events.VipStatusEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VipStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The item bound by create and checked once per run.
     */
    public Object value;

    public VipStatusCollector(VipStatusDialog host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }
    public final VipStatusDialog host;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.value instanceof VipStatusEvent) {
            // Unlike the age handler, this checks no stored flag, so every VipStatusEvent raises
            // the dialog again.
            this.host.showDialog.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VipStatusCollector)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        VipStatusCollector vipStatusCollector = new VipStatusCollector(this.host, continuation);
        vipStatusCollector.value = object;
        return vipStatusCollector;
    }
}
