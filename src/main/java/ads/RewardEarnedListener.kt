/*
 * Logs the granted reward's type and amount, then runs the onEarned callback.
 */
package ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import app.util.AppLog

class RewardEarnedListener(
    val onEarned: () -> Unit,
    val kind: Int,
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val rewardAmount = rewardItem.amount
        val rewardType = rewardItem.type
        AppLog.d("User earned the reward. Type: $rewardType. Amount: $rewardAmount.")
        // onEarned runs after the log, once for each reward notification the ads SDK delivers.
        onEarned()
    }
}
