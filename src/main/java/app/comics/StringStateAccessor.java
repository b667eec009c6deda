/*
 * Zero-argument accessor for the reward ad view model whose variant picks which reward state to
 * read. Variants 0 and 1 both return the reward count as text, so 5 gives "5". Variant 2 returns
 * the count as an Integer, 3 returns the last reward time as a Long, 4 returns rewards, and any
 * other number returns pendingRewards.
 */
package app.comics;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StringStateAccessor implements Function0 {
    public final int variant;
    public final RewardAdViewModel viewModel;

    public StringStateAccessor(RewardAdViewModel rewardAdViewModel, int i) {
        this.variant = i;
        this.viewModel = rewardAdViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return String.valueOf(this.viewModel.rewardCount.getIntValue());
            case 1:
                return String.valueOf(this.viewModel.rewardCount.getIntValue());
            case 2:
                return Integer.valueOf(this.viewModel.rewardCount.getIntValue());
            case 3:
                return Long.valueOf(this.viewModel.getLastRewardTime().getLongValue());
            case 4:
                return (List) this.viewModel.rewards.getValue();
            default:
                return (List) this.viewModel.pendingRewards.getValue();
        }
    }
}
