/*
 * Runs a fixed view-model operation chosen by index, casting the given view model to the type that
 * index needs: 0 refreshes user state, 1 starts the clock-in work, and any other index submits
 * feedback. The last two run in the view model's own scope.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.comics.clockInCoroutine as ClockInCoroutine
import app.comics.FeedbackViewModel
import app.comics.RewardAdViewModel
import app.comics.SubmitFeedbackCoroutine
import app.comics.UserViewModel
import app.ui.ActionLambda
import kotlinx.coroutines.launch

class ViewModelRefAdapter(private val index: Int, private val viewModel: Any?) : Function0<Unit> {
    /** Form of a bound function reference: receiver, declaring class, name, signature, flags, then the index. */
    constructor(arity: Int, viewModel: Any?, owner: Class<*>, name: String, signature: String, flags: Int, index: Int) : this(index, viewModel)

    override fun invoke() {
        when (index) {
            // A view model of the wrong type for its index fails here with ClassCastException.
            0 -> {
                (viewModel as UserViewModel).refreshUserState()
            }

            1 -> {
                (viewModel as RewardAdViewModel).apply {
                    // Because the coroutine runs in viewModelScope, it is cancelled when the view
                    // model is cleared.
                    viewModelScope.launch {
                        ClockInCoroutine(this@apply, false, ActionLambda(16) as () -> Unit)
                    }
                }
            }

            else -> {
                (viewModel as FeedbackViewModel).apply {
                    viewModelScope.launch {
                        SubmitFeedbackCoroutine(this@apply)(this)
                    }
                }
            }
        }
    }
}
