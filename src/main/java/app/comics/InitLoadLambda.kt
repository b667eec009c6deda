/*
 * Runs loadStripeConfig on the IO dispatcher, suspending until it returns.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitLoadLambda(
    private val viewModel: PurchaseViewModel2
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { viewModel.loadStripeConfig() }
    }
}
