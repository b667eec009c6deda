package app.comics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Billing callbacks of [PurchaseViewModel2]. Kind 0 runs on every purchase update: it verifies the
 * purchases not yet acknowledged and refreshes the user, and tells listeners when one went through.
 * Any other kind runs once billing is connected and loads the purchase screen.
 */
internal class BillingCallback(
    private val viewModel: PurchaseViewModel2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch {
                val (verified, _) = CountUnacknowledgedPurchases(viewModel).run()
                viewModel.refreshUser()
                if (verified > 0) viewModel.productsLazy.value.emit(PaymentSuccessEvent)
            }
            else -> viewModel.viewModelScope.launch { InitTasksRunner(viewModel).run(this) }
        }
    }
}
