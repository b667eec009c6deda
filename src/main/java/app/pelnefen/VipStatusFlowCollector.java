/*
 * Suspend block that, given a CoroutineScope, first checks VipStatusEvent.triggered and, if it is
 * set, sets the host's showDialog to true. It then starts collecting ChannelStore's default
 * channel in that scope, with a VipStatusCollector for each item. It returns right after launchIn,
 * leaving collection as a separate job of the scope.
 */
package app.pelnefen;

import app.boot.ChannelStore;
import app.events.VipStatusEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class VipStatusFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public VipStatusFlowCollector(VipStatusDialog host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }
    public final VipStatusDialog host;

    @Override
    public final Object invokeSuspend(Object result) {
        VipStatusDialog vipStatusDialog;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The scope comes from create, which stores the first argument of invoke in value.
        CoroutineScope scope = (CoroutineScope)this.value;
        vipStatusDialog = this.host;
        // An event raised before collection started still shows the dialog
        if (VipStatusEvent.triggered) {
            vipStatusDialog.showDialog.setValue(Boolean.TRUE);
        }
        // The flag is read only once, at the start; later events reach the dialog only through the
        // VipStatusCollector attached here, whose create binds each item to a fresh copy.
        FlowKt.launchIn(FlowKt.onEach(ChannelStore.INSTANCE.getDefaultChannel(), new VipStatusCollector(vipStatusDialog, null)), scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VipStatusFlowCollector)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        VipStatusFlowCollector vipStatusFlowCollector = new VipStatusFlowCollector(this.host, continuation);
        vipStatusFlowCollector.value = object;
        return vipStatusFlowCollector;
    }
}
