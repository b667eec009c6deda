/*
 * Executes an already-built purchase call on the IO dispatcher and returns the data field of its
 * BaseResp envelope as a StripePurchaseRespModel. When the response has no body, the error body is
 * decoded instead, so error data is unwrapped the same way as success data.
 */
package app.billing

import com.facebook.appevents.i
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.stripe.StripePurchaseRespModel
import com.britevo.comics.repository.PurchaseRepositoryStartThirdPartyPurchaseDataToken as PurchaseRepositoryStartThirdPartyPurchaseErrorType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLog
import retrofit2.Call

class StartThirdPartyPurchaseCall(private val request: Call<*>) {
    suspend fun execute(): StripePurchaseRespModel {
        val call = request
        val httpResponse = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        val response: Any? = httpResponse?.body()
            ?: run {
                val adapter = (i.h() as Moshi).adapter<Any?>(PurchaseRepositoryStartThirdPartyPurchaseErrorType().type)
                httpResponse?.errorBody()?.let { body ->
                    runCatching { adapter.fromJson(body.source()) }
                        .getOrElse { AppLog.e("[API ERROR] $call: ${it.message}", it); null }
                }
            }
        // A network exception, a missing or undecodable error body, and null data all end in the
        // same bare Exception.
        return ((response as BaseResp<*>?)?.data as StripePurchaseRespModel?) ?: throw Exception()
    }
}
