package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Hands on the result of BillingManager.startConnection: setUpCallback runs once the client is
 * connected; a failed setup goes to the manager's error callback.
 */
class BillingSetupListener(private val manager: BillingManager, private val setUpCallback: () -> Unit) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) setUpCallback() else manager.onBillingError(result)
    }

    override fun onBillingServiceDisconnected() {}
}
