/*
 * Reacts to each item of the default channel flow. When the item is an AgeConfirmEvent and the
 * stored "age_confirm" flag is not set, it sets the host AgeConfirmDialog's showDialog state to
 * true, and AgeConfirmDialog.isLoading reports that state. AgeConfirmFlowCollector attaches it
 * with onEach, and create binds each item to a fresh copy that shares the same host.
 */
package app.pelnefen;

import app.events.AgeConfirmEvent;
import app.util.PreferenceStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AgeConfirmCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the flow item that create binds; items of any type other than AgeConfirmEvent fall
     * through to the final return and change nothing.
     */
    public Object value;

    public AgeConfirmCollector(AgeConfirmDialog host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }
    public final AgeConfirmDialog host;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.value instanceof AgeConfirmEvent) {
            AgeConfirmDialog loadingHost = this.host;
            loadingHost.getClass();
            // Age already confirmed: the dialog is not shown again
            if (PreferenceStore.open("").preferences.getBoolean("age_confirm", false)) {
                return Unit.INSTANCE;
            }
            loadingHost = this.host;
            // Reached only when the flag reads false or is absent, because getBoolean defaults to
            // false; this handler only ever writes true.
            loadingHost.showDialog.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a bound copy and runs its body at once; the body never suspends, so the call
        // finishes before returning Unit.
        return ((AgeConfirmCollector)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AgeConfirmCollector ageConfirmCollector = new AgeConfirmCollector(this.host, continuation);
        ageConfirmCollector.value = object;
        return ageConfirmCollector;
    }
}
