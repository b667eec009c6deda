package app.comics

import kotlinx.coroutines.withContext

/** Runs the recharge load on the IO dispatcher and returns its result. */
suspend fun InAppViewModel.refreshRecharge() = withContext(kotlinx.coroutines.Dispatchers.IO) {
    // Loads the recharge (payment method and rebate) config on the IO dispatcher.
    FetchStripeConfigJob(this@refreshRecharge).run()
}
