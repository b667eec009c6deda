package app.comics

import kotlinx.coroutines.withContext

/** Runs the recharge load on the IO dispatcher and returns its result. */
suspend fun InAppViewModel.refreshRecharge() = withContext(kotlinx.coroutines.Dispatchers.IO) {
    // Returns the constructed RechargeLoaderFn itself, built on the IO dispatcher.
    RechargeLoaderFn(this@refreshRecharge)
}
