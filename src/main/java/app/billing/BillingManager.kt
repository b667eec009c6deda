/*
 * Manages a single Google Play BillingClient for the app: startConnection creates and connects it,
 * and launchBillingFlow opens the purchase screen for one product. The client is stored in
 * billingClient, so startConnection must succeed before a purchase can be launched. Purchase
 * updates from the client are passed to onBillingError, which calls the optional errorCallback.
 * The companion helper starts an Activity after writing a log line.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zzcx
import com.google.android.gms.internal.play_billing.zze
import com.safedk.android.utils.Logger
import util.ActivityTracker
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BillingManager(context: Application) {

    val application: Application = context
    /**
     * Stays null until startConnection first runs, and is replaced whenever a new connection
     * attempt is made.
     */
    var billingClient: BillingClient? = null
    var errorCallback: (() -> Unit)? = null

    /**
     * 구글 인앱 결제 서비스와 연결 (Connection)
     */
    fun startConnection(setUpCallback: () -> Unit) {
        // In BillingClient, connectionState 1 means connecting and 2 means connected, so a new
        // client is only built when there is none or the old one is disconnected or closed.
        val bct = billingClient
        // 이미 연결 중이라면 리턴
        if (bct?.connectionState == 1) return

        // 이미 연결된 상태라면 바로 콜백 실행
        if (bct?.connectionState == 2) {
            setUpCallback()
            return
        }

        if (bct?.connectionState == 2) return

        if (application == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // Every purchases-updated event, whatever its result code, is routed to onBillingError.
        val billingClient = BillingClient.newBuilder(application).setListener { result, _ -> onBillingError(result) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        this.billingClient = billingClient

        // 설정 결과를 전달받는 리스너
        val listener = BillingSetupListener(this, setUpCallback)

        // BillingSetupListener receives this manager and setUpCallback, so the callback runs from
        // there once setup reports back.
        billingClient.startConnection(listener)
    }

    /**
     * The result is not inspected; errorCallback runs only if it has been set.
     */
    fun onBillingError(result: com.android.billingclient.api.BillingResult) {
        errorCallback?.invoke()
    }

    /**
     * 상품 결제 시작 (Buy)
     */
    fun launchBillingFlow(
        productDetail: ProductDetails,
        offerToken: String?
    ) {
        // With no tracked foreground activity the purchase is dropped silently.
        val currentActivity = ActivityTracker.currentActivity() ?: return

        // offerToken 결정 로직: 인자로 받은 offerToken이 우선
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(productDetail)
        // A null offerToken leaves the params without an offer.
        if (offerToken != null) {
            paramsBuilder.setOfferToken(offerToken)
        }

        val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>().apply {
            this.add(paramsBuilder.build())
        }
        
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()

        // Without a client from startConnection, the prepared params are discarded and nothing is
        // shown.
        val billingClient = this.billingClient ?: return

        billingClient.launchBillingFlow(currentActivity, billingFlowParams)
    }

    companion object {
        @JvmStatic
        fun startActivityWithLog(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent is logged but never started.
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
