/*
 * Collects the model's productsLazy flow with collectLatest into a PaymentSuccessNavigator around
 * back, so each new value cancels handling of the previous one.
 */
package app.ui2

import app.comics.PurchaseViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateValueCollector(
    private val model: PurchaseViewModel2,
    private val back: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = PaymentSuccessNavigator(back)
        val c = model.productsLazy.value
        c.collectLatest(b)
    }
}
