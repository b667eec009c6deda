package app.comics

import app.billing.PurchasesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryInAppProductsJob(
    private val host: InAppViewModel,
) {
    /**
     * Runs the "inapp" purchase query on the IO dispatcher and returns its result.
     */
    suspend fun run() =
        withContext(Dispatchers.IO) { PurchasesQuery("inapp", host.billingRepo).run() }
}
