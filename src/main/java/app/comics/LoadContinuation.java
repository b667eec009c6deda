/*
 * Continuation for RewardAdViewModel.showAdWithDelay. On resume it stores the value, sets the sign
 * bit of label, and calls that method again with null, 0L and itself. A label of 1 then reads
 * -2147483647.
 */
package app.comics;

import app.dialog.LoadingState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public LoadingState savedState;
    public Object result;
    public int label;
    public final RewardAdViewModel viewModel;

    public LoadContinuation(RewardAdViewModel rewardAdViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = rewardAdViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.showAdWithDelay(null, 0L, this);
    }
}
