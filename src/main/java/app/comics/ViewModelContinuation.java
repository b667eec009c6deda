/*
 * Continuation for UserViewModel.activateInviteCode. On resume it stores the value, sets the sign
 * bit of label, and calls that method again with null and itself. Label 3 then reads -2147483645.
 */
package app.comics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public UserViewModel savedViewModel;
    public Object result;
    public int label;
    public final UserViewModel viewModel;

    public ViewModelContinuation(UserViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.activateInviteCode(null, this);
    }
}
