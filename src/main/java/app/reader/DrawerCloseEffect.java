/*
 * Coroutine body that calls onClosed when the drawer's current anchor is CLOSED and shouldClose is
 * true. It reads the anchored draggable state once when run and returns without suspending. invoke
 * creates a fresh instance through create and runs it.
 */
package app.reader;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawerCloseEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AnchoredDraggableState draggableState;
    public final boolean shouldClose;
    public final Function0 onClosed;

    public DrawerCloseEffect(AnchoredDraggableState draggableState, boolean shouldClose, Function0 onClosed, kotlin.coroutines.Continuation arg4) {
        super(2, arg4);
        this.draggableState = draggableState;
        this.shouldClose = shouldClose;
        this.onClosed = onClosed;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DrawerCloseEffect(this.draggableState, this.shouldClose, this.onClosed, completion);
    }

    @Override
    public final Object invoke(Object A, Object B) {
        return ((DrawerCloseEffect)this.create(((kotlinx.coroutines.CoroutineScope)A), ((kotlin.coroutines.Continuation)B))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesuspended0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // Both conditions must hold. Any other anchor, or shouldClose being false, skips the
        // callback, and nothing here retries it later.
        if(this.draggableState.getCurrentValue() == DrawerAnchor.CLOSED && this.shouldClose) {
            this.onClosed.invoke();
        }

        return Unit.INSTANCE;
    }
}
