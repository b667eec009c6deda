/*
 * Fetches the coins detail for one request id off the main thread and stores its detail list in
 * the view model's purchased state. It stores an empty list whenever nothing readable comes back.
 */
package app.comics

import com.britevo.comics.api.PurchaseApi
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.CoinsDetailRespModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ActivityTracker
import app.util.AppLog

class CoinsDetailLoader(
    private val repository: PurchaseViewModel,
    private val requestId: String
) {
    private val api: PurchaseApi
        get() = repository.purchaseApi

    suspend operator fun invoke() {
        // Failure to read the ad id is swallowed, and the request then goes out with a null ad id.
        val adId = runCatching { ActivityTracker.getAdId() }.getOrNull()
        val call = api.coinsDetail(requestId, adId)
        // An exception thrown while executing the call becomes a null response, which ends as an
        // empty list.
        val response = runCatching {
            withContext(Dispatchers.IO, ExecuteCallA(call, null) as suspend kotlinx.coroutines.CoroutineScope.() -> retrofit2.Response<CoinsDetailRespModel>)
        }.getOrNull()

        val body = response?.body() ?: run {
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<Any>(com.britevo.comics.viewmodel.CoinsDetailRespModelToken().type)
            // With no success body, the error body is parsed as the same response model, so it can
            // still supply a detail list. Parse failures are logged with the call and treated as
            // no body.
            response?.errorBody()?.let { errorBody ->
                runCatching { adapter.fromJson(errorBody.source()) }.getOrElse { e ->
                    AppLog.error("[API ERROR] ${call.toString()}: ${e.message}", e)
                    null
                }
            }
        }

        repository.purchased.value = (body as CoinsDetailRespModel?)?.detailList ?: emptyList()
    }
}
