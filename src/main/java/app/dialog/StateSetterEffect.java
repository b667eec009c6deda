/*
 * Suspend function called once per flow element: create copies the element onto a fresh instance,
 * and invokeSuspend writes it into the MutableState without suspending.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;
import app.comics.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Writes each received value into the state. */
public final class StateSetterEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Element to write, set by create; stays null on the instance built with a null continuation.
     */
    public Object value;
    public final MutableState state;

    public StateSetterEffect(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateSetterEffect stateSetterEffect = new StateSetterEffect(this.state, continuation);
        stateSetterEffect.value = obj;
        return stateSetterEffect;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the element to UiState, so a flow that emits any other type throws
        // ClassCastException here.
        return ((StateSetterEffect) create((UiState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiState value = (UiState) this.value;
        // Writing the state lets Compose readers observe the new value; the body finishes in one
        // step and returns Unit.
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
