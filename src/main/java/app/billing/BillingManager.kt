package app.billing

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import billing.BillingEvents
import billing.BillingResults
import billing.BillingServiceConnection
import billing.BuyExtraParams
import billing.ChildEventFilter
import billing.GetBuyIntentTask
import billing.PurchaseTask
import colors.AlphaColors
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zzcx
import com.google.android.gms.internal.play_billing.zze
import com.safedk.android.utils.Logger
import app.dispatch.TaggedDispatcher
import util.ActivityTracker
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BillingManager(context: Application) {

    val application: Application = context
    var billingClient: p0.a_2? = null
    var errorCallback: (() -> Unit)? = null

    /**
     * 구글 인앱 결제 서비스와 연결 (Connection)
     */
    fun startConnection(setUpCallback: () -> Unit) {
        // When the state is 1, this returns without calling setUpCallback, so the caller gets no
        // result from this call.
        val bct = billingClient
        // 이미 연결 중이라면 리턴
        if (bct?.a == 1) return

        // 이미 연결된 상태라면 바로 콜백 실행
        if (bct?.a == 2) {
            // When already connected, the callback runs at once on the caller's thread and no new
            // client is built.
            setUpCallback()
            return
        }

        if (bct?.a == 2) return

        if (application == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        // A new client replaces the stored one. Every path below either binds or reports through
        // listener.onBillingSetupFinished.
        val billingClient = p0.a_2(application, this)
        this.billingClient = billingClient

        // 설정 결과를 전달받는 리스너
        val listener = TaggedDispatcher(this, false, setUpCallback, 2)

        if (billingClient.a()) {
            zze.zzk("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.f.w(BillingEvents.success(6))
            listener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTED)
            return
        }

        if (billingClient.a == 1) {
            zze.zzl("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = BillingResults.CONNECTION_IN_PROGRESS
            billingClient.f.v(BillingEvents.failure(37, 6, result))
            listener.onBillingSetupFinished(result)
            return
        }
        if (billingClient.a == 3) {
            zze.zzl("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            val result = BillingResults.SERVICE_DISCONNECTED
            billingClient.f.v(BillingEvents.failure(38, 6, result))
            listener.onBillingSetupFinished(result)
            return
        }

        // 상태 1: 연결 중
        billingClient.a = 1
        zze.zzk("BillingClient", "Starting in-app billing setup.")
        // The connection must be stored before bindService, because the same instance is passed to
        // the bind and receives its callbacks.
        billingClient.h = BillingServiceConnection(billingClient, listener)
        
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        
        val packageManager = billingClient.e.packageManager
        val resolvedServices = packageManager.queryIntentServices(intent, 0)
        
        // Reason codes: 1 stays when the first match has no serviceInfo, 41 when nothing resolves,
        // 40 when the match is not the Play Store or has no class name, and 39 when bindService
        // returns false.
        var reason = 1
        if (resolvedServices != null && !resolvedServices.isEmpty()) {
            // Only the first resolved service is considered.
            val serviceInfo = resolvedServices[0].serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val className = serviceInfo.name
                if ("com.android.vending" == packageName && className != null) {
                    val componentName = ComponentName(packageName, className)
                    // The bind uses an explicit component, since Android rejects implicit intents
                    // for bindService.
                    val billingIntent = Intent(intent)
                    billingIntent.component = componentName
                    billingIntent.putExtra("playBillingLibraryVersion", billingClient.b)
                    
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the state stays 1 and the
                    // setup result arrives later through the connection.
                    if (billingClient.e.bindService(billingIntent, billingClient.h, 1)) {
                        zze.zzk("BillingClient", "Service was bonded successfully.")
                        return
                    } else {
                        zze.zzl("BillingClient", "Connection to Billing service is blocked.")
                        reason = 39
                    }
                } else {
                    zze.zzl("BillingClient", "The device doesn't have valid Play Store.")
                    reason = 40
                }
            }
        } else {
            reason = 41
        }
        
        // 상태 0: 연결 안 됨
        billingClient.a = 0
        zze.zzk("BillingClient", "Billing service unavailable on device.")
        val result = BillingResults.BILLING_UNAVAILABLE
        billingClient.f.v(BillingEvents.failure(reason, 6, result))
        listener.onBillingSetupFinished(result)
    }

    /**
     * result is not used. The only effect is calling errorCallback, if one is set.
     */
    fun onBillingError(result: com.android.billingclient.api.BillingResult) {
        errorCallback?.invoke()
    }

    /**
     * 상품 결제 시작 (Buy)
     */
    fun launchBillingFlow(
        productDetail: p0.i,
        offerToken: String?
    ) {
        // With no current activity, nothing is launched and no failure is reported.
        val currentActivity = ActivityTracker.currentActivity() ?: return

        // offerToken 결정 로직: 인자로 받은 offerToken이 우선
        val paramsBuilder = ChildEventFilter(0)
        paramsBuilder.productDetails = productDetail
        // The offer token from productDetail is the default, and a non-null offerToken argument
        // replaces it.
        productDetail.a()?.b?.let { paramsBuilder.offerToken = it }
        if (offerToken != null) {
            paramsBuilder.offerToken = offerToken
        }
        zzbe.zzc(paramsBuilder.productDetails as p0.i?, "ProductDetails is required for constructing ProductDetailsParams.")
        // When i is non-null, an offer token is required, as the message for subscriptions states.
        if ((paramsBuilder.productDetails as p0.i).i != null) {
            zzbe.zzc(paramsBuilder.offerToken as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }

        val productDetailsParamsList = ArrayList<p0.c_2>().apply {
            this.add(p0.c_2(paramsBuilder))
        }
        
        val billingFlowParams = cf.q_2()
        val skuDetailsParam = productDetailsParamsList
        val list = ArrayList(skuDetailsParam)
        
        val listEmpty = list.isEmpty()
        
        if(listEmpty) throw IllegalArgumentException("Details of the products must be provided.")
        
        val ProductDetailsParams = list[0]
        // Every item after the first must have the first item's type, except "play_pass_subs".
        for (i in list.indices) {
            val def = list[i] ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (i != 0) {
                if (def.a.d != ProductDetailsParams.a.d && def.a.d != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }

        val sDp = ProductDetailsParams.a.b.optString("packageName")
        for (def in list) {
            // Package names are compared only when neither side is "play_pass_subs".
            var containsCommonPackageName = ProductDetailsParams.a.d != "play_pass_subs" && def.a.d != "play_pass_subs"
            if (containsCommonPackageName && sDp != def.a.b.optString("packageName")) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        
        // c becomes true when the first product's JSON has a non-empty packageName. Without k on
        // the client, the purchase then stops with EXTRA_PARAMS_UNSUPPORTED.
        billingFlowParams.c = !listEmpty && !list[0].a.b.optString("packageName").isEmpty()
        
        val containsProduct = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
        if (containsProduct && !TextUtils.isEmpty(null)) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }

        billingFlowParams.d = BuyExtraParams()
        
        billingFlowParams.g_3 = ArrayList()
        billingFlowParams.f = zzco.zzk(list)

        val billingClient = this.billingClient ?: return

        // Without a listener, only code 12 is logged. c is not called, so no purchase result is
        // delivered.
        if (billingClient.d?.d == null) {
            billingClient.f.v(BillingEvents.failure(12, 2, BillingResults.LISTENER_MISSING))
            return
        }
        
        // A disconnected client is reported as SERVICE_DISCONNECTED, and no reconnect is tried
        // here.
        if (!billingClient.a()) {
            val serviceDisconnectedResult = BillingResults.SERVICE_DISCONNECTED
            billingClient.f.v(BillingEvents.failure(2, 2, serviceDisconnectedResult))
            billingClient.c(serviceDisconnectedResult)
            return
        }

        // oldSkus is filled from g_3, which is set to a new empty list above, so the buy intent
        // extras come from productParamsList.
        val oldSkus = ArrayList<Any?>()
        oldSkus.addAll(billingFlowParams.g_3 as ArrayList<*>)
        val productParamsList = billingFlowParams.f as zzco
        
        if (zzcx.zza(oldSkus, null) != null) throw ClassCastException()
        // The first entry's product id and type are the primary item of the buy intent request.
        val skuParams = zzcx.zza(productParamsList, null) as p0.c_2
        val productId = skuParams.a.c
        val skuDetails = skuParams.a.d

        // Subscriptions need i on the client. Otherwise the purchase fails with code 9.
        if (skuDetails == "subs" && !billingClient.i) {
            zze.zzl("BillingClient", "Current client doesn't support subscriptions.")
            val unsupportedResponseCodeResult = BillingResults.SUBSCRIPTIONS_UNSUPPORTED
            billingClient.f.v(BillingEvents.failure(9, 2, unsupportedResponseCodeResult))
            billingClient.c(unsupportedResponseCodeResult)
            return
        }

        if (billingFlowParams.c && !billingClient.k) {
            zze.zzl("BillingClient", "Current client doesn't support extra params for buy intent.")
            val extraParamsResult = BillingResults.EXTRA_PARAMS_UNSUPPORTED
            billingClient.f.v(BillingEvents.failure(18, 2, extraParamsResult))
            billingClient.c(extraParamsResult)
            return
        }

        if (oldSkus.size > 1 && !billingClient.o) {
            zze.zzl("BillingClient", "Current client doesn't support multi-item purchases.")
            val multiItemResult = BillingResults.MULTI_ITEM_UNSUPPORTED
            billingClient.f.v(BillingEvents.failure(19, 2, multiItemResult))
            billingClient.c(multiItemResult)
            return
        }

        if (!productParamsList.isEmpty() && !billingClient.p) {
            zze.zzl("BillingClient", "Current client doesn't support purchases with ProductDetails.")
            val productDetailsResult = BillingResults.PRODUCT_DETAILS_UNSUPPORTED
            billingClient.f.v(BillingEvents.failure(20, 2, productDetailsResult))
            billingClient.c(productDetailsResult)
            return
        }

        // 실패 로그에 남길 사유 코드 (구매 인텐트 요청 방식에 따라 다름)
        var failureReason = 80
        val buyIntentFuture = if (billingClient.k) {
            val extraParamsBundle = AlphaColors.bundleOf("playBillingLibraryVersion", billingClient.b)
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("accountId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("obfuscatedProfileId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("oldSkuPurchaseToken", null)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("originalExternalTransactionId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("paymentsPurchaseParams", null)
            }
            if (billingClient.l) {
                extraParamsBundle.putBoolean("enablePendingPurchases", true)
            }
            if (billingClient.t) {
                extraParamsBundle.putBoolean("enableAlternativeBilling", true)
            }

            var packageNameAvailable = true
            if (!oldSkus.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                ArrayList<String>()
                val iterator = oldSkus.iterator()
                if (iterator.hasNext()) {
                    throw AlphaColors.unexpectedElement(iterator)
                }
                if (!skuDetailsTokens.isEmpty()) {
                    extraParamsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (oldSkus.size > 1) {
                    val additionalSkus = ArrayList<String>(oldSkus.size - 1)
                    val additionalSkuTypes = ArrayList<String>(oldSkus.size - 1)
                    if (1 < oldSkus.size) {
                        throw ClassCastException()
                    }
                    extraParamsBundle.putStringArrayList("additionalSkus", additionalSkus)
                    extraParamsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                // The first product is the primary item and only the rest go to additionalSkus.
                // With 3 products, each list gets 2 entries. list was checked non-empty above, so
                // size - 1 is never negative.
                val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                for (index in 0 until productParamsList.size) {
                    val params = productParamsList[index] as p0.c_2
                    val details = params.a
                    if (!details.g.isEmpty()) {
                        skuDetailsTokens.add(details.g)
                    }
                    // Every product adds one offer token, so positions here line up with products.
                    // skuDetailsTokens and serializedDocIds skip empty values, so their indexes do
                    // not line up.
                    offerIdTokens.add(params.b)
                    if (!TextUtils.isEmpty(details.h)) {
                        serializedDocIds.add(details.h)
                    }
                    if (index > 0) {
                        additionalSkus.add((productParamsList[index] as p0.c_2).a.c)
                        additionalSkuTypes.add((productParamsList[index] as p0.c_2).a.d)
                    }
                }
                extraParamsBundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    extraParamsBundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    extraParamsBundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (!additionalSkus.isEmpty()) {
                    extraParamsBundle.putStringArrayList("additionalSkus", additionalSkus)
                    extraParamsBundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }

            // The product branch above always adds SKU_OFFER_ID_TOKEN_LIST, so on that path a
            // client without m fails here with code 21.
            if (extraParamsBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                val offerTokenResult = BillingResults.OFFER_TOKEN_UNSUPPORTED
                billingClient.f.v(BillingEvents.failure(21, 2, offerTokenResult))
                billingClient.c(offerTokenResult)
                return
            }

            // Without a package name, type 15 below is ruled out.
            if (!TextUtils.isEmpty(skuParams.a.b.optString("packageName"))) {
                extraParamsBundle.putString("skuPackageName", skuParams.a.b.optString("packageName"))
            } else {
                packageNameAvailable = false
            }
            if (!TextUtils.isEmpty(null)) {
                extraParamsBundle.putString("accountName", null)
            }

            // 프록시 패키지로 실행된 경우 해당 패키지 정보를 전달
            val activityIntent = currentActivity.intent
            // Proxy details are copied from the launching activity's intent. An unknown proxy
            // package is recorded as "package not found" and the purchase still goes on.
            if (activityIntent == null) {
                zze.zzl("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                extraParamsBundle.putString("proxyPackage", proxyPackage)
                try {
                    extraParamsBundle.putString(
                        "proxyPackageVersion",
                        billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    extraParamsBundle.putString("proxyPackageVersion", "package not found")
                }
            }

            // Checked in order: 17 when p is set and products exist, else 15 when n is set and a
            // package name was sent, else 9 when l is set, else 6.
            val type = if (billingClient.p && !productParamsList.isEmpty()) 17 else if (billingClient.n && packageNameAvailable) 15 else if (billingClient.l) 9 else 6

            failureReason = 78
            // The task gets a 5000 ms timeout, and get below waits another 5000 ms.
            billingClient.e(
                GetBuyIntentTask(billingClient, type, productId, skuDetails, billingFlowParams, extraParamsBundle),
                5000L,
                null,
                billingClient.c
            )
        } else {
            billingClient.e(
                PurchaseTask(billingClient, productId, skuDetails, 3),
                5000L,
                null,
                billingClient.c
            )
        }

        try {
            if (buyIntentFuture == null) {
                val exceptionResult = BillingResults.SERVICE_DISCONNECTED
                billingClient.f.v(BillingEvents.failure(25, 2, exceptionResult))
                billingClient.c(exceptionResult)
                return
            }
            // get blocks the calling thread for up to 5000 ms. A timeout is reported as
            // SERVICE_TIMEOUT with code 4, and any other failure as code 5.
            val intentBundle = buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = zze.zzb(intentBundle, "BillingClient")
            val debugMessage = zze.zzh(intentBundle, "BillingClient")
            
            if (responseCode != 0) {
                zze.zzl("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val billingResult = BillingResults.fromResponse(responseCode, debugMessage)
                // Code 23 marks an error response that came back in a bundle. With no bundle,
                // failureReason tells which request path was used: 78 for GetBuyIntentTask, 80 for
                // PurchaseTask.
                billingClient.f.v(BillingEvents.failure(if (intentBundle != null) 23 else failureReason, 2, billingResult))
                billingClient.c(billingResult)
                return
            }

            val newIntent = Intent(currentActivity, ProxyBillingActivity::class.java)
            // ProxyBillingActivity receives the BUY_INTENT PendingIntent. Exceptions here,
            // including from startActivity, are caught below as code 5.
            newIntent.putExtra("BUY_INTENT", intentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
            startActivityWithLog(currentActivity, newIntent)
        } catch (e: TimeoutException) {
            zze.zzm("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val serviceDisconnectedResult = BillingResults.SERVICE_TIMEOUT
            billingClient.f.v(BillingEvents.failure(4, 2, serviceDisconnectedResult))
            billingClient.c(serviceDisconnectedResult)
            return
        } catch (e: CancellationException) {
            zze.zzm("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
            val serviceDisconnectedResult = BillingResults.SERVICE_TIMEOUT
            billingClient.f.v(BillingEvents.failure(4, 2, serviceDisconnectedResult))
            billingClient.c(serviceDisconnectedResult)
            return
        } catch (e: Exception) {
            zze.zzm("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
            val exceptionResult = BillingResults.SERVICE_DISCONNECTED
            billingClient.f.v(BillingEvents.failure(5, 2, exceptionResult))
            billingClient.c(exceptionResult)
            return
        }
        val okResult = BillingResults.OK
    }

    companion object {
        @JvmStatic
        fun startActivityWithLog(activity: Activity, intent: Intent?) {
            // The log line is written even when intent is null and nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
