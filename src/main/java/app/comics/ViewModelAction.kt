/*
 * Action that launches work in the view model's scope: kind 0 runs the recharge check, and any
 * other kind runs the ad refresh.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.comics.InAppViewModel as PurchaseViewModel3

internal class ViewModelAction(
    private val viewModel: PurchaseViewModel3,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { RechargeCheckFn(viewModel).run() }
            else -> viewModel.viewModelScope.launch { AdRefreshJob(viewModel).run(this) }
        }
    }
}
