/*
 * Continuation for InAppViewModel.showDialogAndWait. On resume it records the value, sets the sign
 * bit of label, and calls that method again with null, 0L and itself. For example, label 2 becomes
 * -2147483646.
 */
package app.comics;

import app.dialog.LoadingState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWithDelayContinuation extends ContinuationImpl {
    public LoadingState savedState;
    public Object result;
    public int label;
    public final InAppViewModel viewModel;

    public LoadWithDelayContinuation(InAppViewModel purchaseViewModel3, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = purchaseViewModel3;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.showDialogAndWait(null, 0L, this);
    }
}
