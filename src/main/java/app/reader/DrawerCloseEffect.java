package app.reader;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls onClosed once per run, only when the drawer has settled closed and a close was requested.
 */
public final class DrawerCloseEffect extends tf.i implements Function2 {
    public final AnchoredDraggableState draggableState;
    public final boolean shouldClose;
    public final Function0 onClosed;

    public DrawerCloseEffect(AnchoredDraggableState draggableState, boolean shouldClose, Function0 onClosed, rf.a_2 arg4) {
        super(2, arg4);
        this.draggableState = draggableState;
        this.shouldClose = shouldClose;
        this.onClosed = onClosed;
    }

    @Override
    public final rf.a_2 create(Object value, rf.a_2 completion) {
        // Each run copies the three values captured when this instance was built, so later changes
        // need a new instance.
        return new DrawerCloseEffect(this.draggableState, this.shouldClose, this.onClosed, completion);
    }

    @Override
    public final Object invoke(Object A, Object B) {
        return ((DrawerCloseEffect)this.create(((ti.f0_2)A), ((rf.a_2)B))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        sf.a_2 coroutinesuspended0 = sf.a_2.COROUTINE_SUSPENDED;
        nf.n_2.b(value);
        // Both conditions are required. A drawer that is closed without shouldClose, or a close
        // request while the drawer is still open, does nothing.
        if(this.draggableState.getCurrentValue() == DrawerAnchor.CLOSED && this.shouldClose) {
            this.onClosed.invoke();
        }

        return Unit.INSTANCE;
    }
}
