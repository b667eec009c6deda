/*
 * Suspends until the purchase view model has loaded its products.
 */
package app.comics

import kotlinx.coroutines.CoroutineScope

class RepoRefreshTask( private val target : PurchaseViewModel2) {
    suspend fun run(coroutineScope: CoroutineScope) {
        target.loadProducts()
    }
}
