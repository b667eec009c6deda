/*
 * Runs rewardCallback only when the activity's loadStarted flag is true. Both kind branches behave
 * the same, and the result is always Unit rather than the callback's value.
 */
package app.ui5

import com.britevo.comics.activity.AdActivity

class RewardCallbackAction(
    private val activity: AdActivity,
    private val rewardCallback: AdActivityAction,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                if (activity.loadStarted.value) rewardCallback.invoke()
                Unit
            }
            else -> run {
                if (activity.loadStarted.value) rewardCallback.invoke()
                Unit
            }
        }
    }
}
