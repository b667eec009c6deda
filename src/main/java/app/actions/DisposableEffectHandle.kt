package app.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import app.comics.InAppViewModel
import app.comics.PurchaseViewModel2

/**
 * Ends the premium page's lifecycle effect: the purchase view model the effect added as an
 * observer is removed from the lifecycle again. The in-app view model is only held with it; the
 * effect did not add it, so it stays observing.
 */
class DisposableEffectHandle(
    private val lifecycle: Lifecycle,
    private val purchaseViewModel: PurchaseViewModel2,
    private val inAppViewModel: InAppViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(purchaseViewModel)
    }
}
