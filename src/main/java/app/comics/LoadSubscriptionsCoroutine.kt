/*
 * Runs a subscription purchases query against the host's billing repository on the IO dispatcher
 * and returns its result.
 */
package app.comics

import app.billing.PurchasesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSubscriptionsCoroutine(
    private val host: InAppViewModel,
) {
    suspend fun run() =
        withContext(Dispatchers.IO) { PurchasesQuery("subs", host.billingRepo).run() }
}
