/*
 * Starts a web checkout for a product. It builds a request with the user's uid, the product id
 * (sent as both productId and subscriptionId) and a deep-link return URL. It then picks one of six
 * endpoints by payment method and purchase type, and runs the call through retryCall, passing 5
 * for paypal and 1 otherwise. When data comes back, it opens the returned URL in a browser intent
 * from the top activity and returns the temporary order id with the URL. A missing uid, an unknown
 * method or type, or no data returns null.
 */
package app.billing

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.toonink.funcomics.R
import com.britevo.comics.model.dto.stripe.StripePurchaseReqModel
import app.util.AppLog
import kotlin.Pair

suspend fun PurchaseRepository.stripePurchase(productId: String, paymentMethod: String, purchaseType: String):  Pair<String, String>?{
    val uid = FirebaseAuth.getInstance().d() ?: return null
    val returnUrl =
        runCatching {
            val host = try {
                AppLog.app().getString(R.string.deep_link_host)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                R.string.deep_link_host.toString()
            }
            val scheme = try {
                AppLog.app().getString(R.string.deep_link_scheme)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                R.string.deep_link_scheme.toString()
            }
            "$scheme://$host/pages"
        }.getOrNull() ?: ""

    val reqModel = StripePurchaseReqModel(
        uid = uid,
        productId = productId,
        subscriptionId = productId,
        deeplink = returnUrl
    )

    // Any combination outside stripe/paypal with vip/svip/goods returns null before a request is
    // sent.
    val call = when (paymentMethod) {
        "stripe" -> when (purchaseType) {
            "vip" -> api.stripeVipPurchase(reqModel)
            "svip" -> api.stripeSvipPurchase(reqModel)
            "goods" -> api.stripeGoodsPurchase(reqModel)
            else -> return null
        }
        "paypal" -> when (purchaseType) {
            "vip" -> api.paypalVipPurchase(reqModel)
            "svip" -> api.paypalSvipPurchase(reqModel)
            "goods" -> api.paypalGoodsPurchase(reqModel)
            else -> return null
        }
        else -> return null
    }

    val retryCount = if (paymentMethod == "paypal") 5 else 1
    val respData = retryCall(retryCount, 100L) {
        // A Retrofit Call can be executed only once, so each attempt runs a fresh clone.
        call.clone().execute().body()?.data
    }

    if (respData != null) {
        val url = Uri.parse(respData.url)
        val myIntent = Intent(Intent.ACTION_VIEW, url)
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val blank = "com.android.chrome".isBlank()
        var ahead = false
        if (!blank) {
            val packageManager = AppLog.app().packageManager
            try {
                // If the package is missing, ahead stays false and the system picks the app that
                // opens the URL.
                val info = packageManager.getApplicationInfo("com.android.chrome", 0)
                ahead = info.enabled
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
        }
        if (ahead) {
            // Device has Chrome set-up. Force lookup to Chrome application
            myIntent.setPackage("com.android.chrome")
        }
        // With no top activity, no browser opens, but the order pair is still returned.
        AppLog.topActivity()?.startActivity(myIntent)

        return Pair(respData.tempOrderId, respData.url)
    }
    return null
}
