/*
 * Coordinates in-app purchasing for a lifecycle-observing view model. Construction registers a
 * billing error callback, and ON_CREATE starts the billing connection. A product tap either goes
 * straight to launchBillingFlow or first shows a payment sheet in the current activity's host;
 * isPurchasing and hasPendingPurchase decide which. Prices for logging come from the
 * InAppPurchaseStates held in productStateLazy. connectBilling and awaitBillingReady briefly put
 * an optional request into the host, then hide it.
 */
package app.comics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import app.billing.PurchaseRepository
import app.dialog.BillingRequest
import app.dialog.DynamicEvent
import app.dialog.HostComposables
import app.eventlog.EventTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import actions.SwitchLambda
import app.userdata.ValueStateFlow
import util.ActivityTracker
import com.android.billingclient.api.ProductDetails
import com.britevo.comics.model.dto.Product
import com.britevo.comics.model.dto.stripe.RebateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PurchaseViewModel2(
    val purchaseRepo: PurchaseRepository,
    val billingRepo: BillingManager,
    val userVM: UserViewModel,
) : ViewModel(), LifecycleEventObserver {

    val productsLazy = lazy { MutableSharedFlow<Any>() }
    /**
     * Starts with all three InAppPurchaseStates fields null; onProductClicked casts its value to
     * ValueStateFlow, so a different type would throw there.
     */
    val productStateLazy = lazy(
        SwitchLambda(20, null, InAppPurchaseStates(null, null, null))
    )

    var isPurchasing = false
    var hasRebate = false
    var rebateResult = RebateResult()
    var selectedProduct: Product? = null
    var isForeground = false
    var lastResumeTime: Long = System.currentTimeMillis()

    var hasPendingPurchase = false

    init {
        // Set during construction, so it is in place before ON_CREATE starts the connection with a
        // separate BillingCallback instance.
        billingRepo.errorCallback = BillingCallback(this, 0)
    }

    suspend fun loadProducts() {
        withContext(Dispatchers.IO) { ProductLoadJob(this@PurchaseViewModel2)() }
    }

    /** Refreshes the user's state and coin balance. */
    fun refreshUser() {
        userVM.refreshUserState()
        userVM.refreshBalance()
    }

    suspend fun awaitBillingReady(request: BillingRequest? = null) {
        connectBilling(request, 3000L)
    }

    /**
     * Returns without effect if there is no current activity or it has no host; with a null
     * request it only hides the host.
     */
    suspend fun connectBilling(request: BillingRequest?, delayMillis: Long = 3000L) {
        val tracker = ActivityTracker
        val act = tracker.currentActivity() ?: return
        val owner = HostComposables.hostOf(act) ?: return

        if (request != null) {
            owner.setValue(request)
            // With the default, the request stays in the host for 3000 ms before the hide below.
            delay(delayMillis)
        }
        owner.hide()
    }

    fun onProductClicked(pd: ProductDetails) {
        val productId = pd.productId
        // Null when the state value is null; merges both maps, and on a duplicate key the
        // goodsDetailsForNew entry wins.
        val productsMap = ((productStateLazy.value as ValueStateFlow).flow.value as InAppPurchaseStates?)?.let { it.goodsDetails.orEmpty() + it.goodsDetailsForNew.orEmpty() }
        val product = productsMap?.values?.firstOrNull { it.productId == productId }
        // Falls back to "unknown" when no product matches the id or its price is null.
        val priceStr = product?.price?.toString() ?: "unknown"

        if (hasPendingPurchase || isPurchasing) {
            val tracker = ActivityTracker
            val act = tracker.currentActivity()
            val owner = if (act != null) HostComposables.hostOf(act) else null
            // Without a host the dialog cannot be shown, so it falls back to launching billing
            // directly.
            if (owner == null) {
                billingRepo.launchBillingFlow(pd, null)
                return
            }
            // Logged only on the dialog route, not on direct launches.
            EventTracker.logEvent(
                "paystr_showdialog",
                Pair("productId", productId),
                Pair("price", priceStr),
                Pair("payType", "coins"),
            )
            val dialog = PaymentSheetLambda(product?.price, this, productId, priceStr, pd, null)
            owner.setValue(DynamicEvent { dialog() })
            owner.show()
        } else {
            billingRepo.launchBillingFlow(pd, null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                isForeground = true
                // Each ON_CREATE starts a new connection; the other events except ON_DESTROY are
                // ignored.
                billingRepo.startConnection(BillingCallback(this, 1))
            }
            Lifecycle.Event.ON_DESTROY -> {
                isForeground = false
            }
            else -> {}
        }
    }

}
