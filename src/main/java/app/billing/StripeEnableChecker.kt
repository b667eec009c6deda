/*
 * Asks the backend whether Stripe is enabled for the current user and returns the config model
 * from inside the response envelope. The request blocks on the IO dispatcher, and a missing body
 * falls back to parsing the error body.
 */
package app.billing

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.stripe.StripeConfigReqModel
import com.britevo.comics.model.dto.stripe.StripeConfigRespModel
import app.billing.StripeConfigRespType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLog as Logger
import app.dispatch.HashCombiner as Helpers

class StripeEnableChecker(
    private val remote: PurchaseRepository
) {
    suspend fun run(): StripeConfigRespModel? {
        // With no user id, the check ends with null before any request is built.
        val userId = Helpers.userIdOf(Unit)
            ?: return null

        val call = remote.api.isStripeEnable(StripeConfigReqModel(userId))

        // runCatching turns a thrown network error into a null response, which ends as a null
        // result.
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()

        var data: Any? = response?.body()

        // Without a body, the error body is parsed with the same response type.
        if (data == null) {
            val adapter = (com.facebook.appevents.i.h() as com.squareup.moshi.Moshi)
                .adapter<Any?>(StripeConfigRespType().type)

            data = response?.errorBody()?.let { body ->
                runCatching { adapter.fromJson(body.source()) }
                    .onFailure { e ->
                        Logger.error(
                            Helpers.concat("[API ERROR] ", call.toString(), ": ") + e.message,
                            e
                        )
                    }
                    .getOrNull()
            }
        }

        // A null envelope or null data gives null.
        return (data as BaseResp<*>?)?.data as StripeConfigRespModel?
    }
}
