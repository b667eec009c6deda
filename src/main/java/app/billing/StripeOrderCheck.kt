/*
 * Asks the server for the state of a Stripe order and returns the data from its reply, or null.
 * The token from extractToken is sent as uid together with the product and temporary order ids, so
 * no request is made without a token. The reply is read from the response body, or parsed from the
 * error body when the body is missing.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.stripe.StripeOrderReqModel
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel

import app.dispatch.HashCombiner as Shared
import app.util.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks the status of a Stripe order with the server. */
internal class StripeOrderCheck(
    private val orderId: String,
    private val productId: String,
    private val repository: PurchaseRepository,
) {
    suspend fun run(): StripeOrderRespModel? {
        // A null token ends the check at once with null.
        val token = Shared.extractToken(Unit) ?: return null
        val x = repository.api.checkStripeOrder(
            StripeOrderReqModel(
                uid = token,
                orderType = productId,
                tempOrderId = orderId
            )
        )
        val response = runCatching {
            // A thrown network error gives a null response and therefore a null result below.
            withContext(Dispatchers.IO) { x.execute() }
        }.getOrNull()
        var base: BaseResp<StripeOrderRespModel>? = response?.body()
        if (base == null) {
            // A failed request may still carry the payload in its error body.
            val adapter = com.facebook.appevents.i.h()
                .adapter<Any?>(object : TypeToken<BaseResp<StripeOrderRespModel>>() {}.type)
            val errorBody = response?.errorBody()
            if (errorBody != null) {
                // A parse failure is logged and leaves base null.
                @Suppress("UNCHECKED_CAST")
                base = runCatching { adapter.fromJson(errorBody.source()) }
                    .onFailure { e -> AppLog.e("[API ERROR] $x: ${e.message}", e) }
                    .getOrNull() as BaseResp<StripeOrderRespModel>?
            }
        }
        // The result is null when the request failed, when neither body could be read, or when the
        // data field in the reply is null.
        return base?.data as StripeOrderRespModel?
    }
}
