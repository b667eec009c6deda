/*
 * Coroutine body that, given a scope, starts collecting a flow in that scope and writes each
 * emitted value into a MutableState through StateSetterEffect. It returns at once; collection goes
 * on as a separate job launched in the scope.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.userdata.FlowDelegate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Collects the flow in the given scope and mirrors every value into the state. */
public final class StateCollectEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiving scope, set by create and read back in invokeSuspend; stays null on an instance
     * built directly through the constructor.
     */
    public Object scope;
    public final FlowDelegate flow;
    public final MutableState state;

    public StateCollectEffect(FlowDelegate flowDelegate, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flow = flowDelegate;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollectEffect stateCollectEffect = new StateCollectEffect(this.flow, this.state, continuation);
        // The scope must be kept on the new instance because invokeSuspend receives only Unit, not
        // the scope.
        stateCollectEffect.scope = obj;
        return stateCollectEffect;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StateCollectEffect) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The setter is built with a null continuation; onEach calls it as a function for each
        // value, and its invoke makes a fresh copy per value through create.
        StateSetterEffect stateSetterEffect = new StateSetterEffect(this.state, null);
        // onEach hands each value to the setter before the terminal collector that launchIn
        // starts; the returned Job is not kept, so it ends only when the flow completes or the
        // scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(this.flow, stateSetterEffect), coroutineScope);
        return Unit.INSTANCE;
    }
}
