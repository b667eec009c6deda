/*
 * Sends a subscription purchase for one user, plan, token and channel, and returns whether the
 * server reported success. The blocking request runs on the IO dispatcher, and a thrown request
 * becomes a null response. A reply without a body falls back to decoding its error body as the
 * same model, so both paths feed the same checks.
 */
package app.billing

import app.eventlog.EventTracker
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.BuySubscribesModel
import com.britevo.comics.model.dto.PurchaseResponse
import app.util.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuySubscribeCall(private val userId: String, private val planId: String, private val token: String, private val channel: String, private val api: PurchaseRepository) {
    suspend fun call(): Boolean {
        val call = api.api.buySubscribes(BuySubscribesModel(userId, planId, token, channel))
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // Without a body, the error body is parsed as the same response type.
        val res = response?.body()
            ?: (com.facebook.appevents.i.h() as Moshi).adapter<PurchaseResponse>(object : TypeToken<PurchaseResponse>() {}.type).let adaptHandlePurchase@{ adapt ->
                val err = response?.errorBody() ?: return@adaptHandlePurchase null
                runCatching {
                    adapt.fromJson(err.source())
                }.onFailure {
                    AppLog.error("[API ERROR] $call: ${it.message}", it)
                }.getOrNull()
            }
        // The revenue event is logged only when first is explicitly true; a null or false value
        // skips it.
        if (res?.first == true) {
            EventTracker.logEvent("firstRecharge", Pair("af_revenue", res.price.toString()), Pair("af_currency", "usa"))
        }
        // A thrown request, a missing or unreadable error body, or a null success all give false.
        return res?.success ?: false
    }
}
