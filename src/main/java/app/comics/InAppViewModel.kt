/*
 * Coordinates in-app purchases by holding which payment methods are enabled, the rebate and the
 * subscription flow state, and by showing dialogs in the current activity's host. The billing
 * manager's error callback is set at construction. The billing connection starts only once
 * onStateChanged receives lifecycle events, so the view model must be registered as an observer.
 * Product purchases are delegated to ShowProductDialogJob.
 */
package app.comics

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import util.ActivityTracker
import app.billing.BillingManager
import app.billing.ComicRepository
import app.billing.PurchaseRepository
import app.dialog.BillingRequest
import app.dialog.DynamicEvent
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorSuccess
import app.userdata.SubsStateMachine
import com.britevo.comics.model.dto.stripe.RebateResult
import kotlinx.coroutines.delay

class InAppViewModel(
    val purchaseRepo: PurchaseRepository,
    val billingRepo: BillingManager,
    val comicRepo: ComicRepository,
    val userVM: UserViewModel
) : ViewModel(), LifecycleEventObserver {

    /**
     * Created on first access, with all four purchase states null.
     */
    val flowManager: SubsStateMachine by lazy {
        SubsStateMachine(SubsPurchaseStates(null, null, null, null))
    }

    /**
     * These flags start off until FetchStripeConfigJob overwrites them from the fetched config.
     */
    var isStripeEnabled = false
    var isGoogleEnabled = false
    var isPaypalEnabled = false
    var rebateResult = RebateResult()
    var isForeground = false
    /**
     * -1 means no resume time has been recorded yet.
     */
    var lastResumeTime = -1L

    init {
        billingRepo.errorCallback = ViewModelAction(this, 0)
    }

    /**
     * Returns at once when there is no current activity or that activity has no dialog host. A
     * null request hides the host. A success indicator is set and left showing. Any other request
     * stays up for timeout milliseconds, 3000 by default, and this call suspends for that whole
     * time before hiding it.
     */
    suspend fun showDialogAndWait(request: Any? = null, timeout: Long = 3000) {
        val foreground = ActivityTracker.currentActivity() ?: return
        val dispatcher = HostComposables.hostOf(foreground) ?: return

        if (request == null) { dispatcher.hide(); return }

        when (request) {
            is ProgressIndicatorSuccess -> {
                dispatcher.setValue(DynamicEvent(composableLambdaInstance(-1080462972, true, ComposeScreenLambda(dispatcher, 0)) as @androidx.compose.runtime.Composable () -> Unit))
            }
            else -> {
                // Other requests are shown only for the given time
                dispatcher.setValue(request)
                delay(timeout)
                dispatcher.hide()
            }
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Lifecycle.Event ordinal 0 is ON_CREATE and 5 is ON_DESTROY, so the billing connection
        // starts on create and isForeground is cleared on destroy; all other events are ignored.
        when (event.ordinal) {
            0 -> {
                isForeground = true
                billingRepo.startConnection(ViewModelAction(this, 1))
            }
            5 -> { isForeground = false }
        }
    }

    /** Offers the product (a permanent product id or a subscription offer) for purchase. */
    fun showProductDialog(productId: String) = ShowProductDialogJob(this, productId).run()
}
