/*
 * Fetches the subscription product list for the current device id. The blocking call runs on the
 * IO dispatcher. When the response has no body, its error body is parsed with Moshi as a fallback.
 * Null comes back when there is no device id, the call throws, nothing parses, or the list is
 * empty.
 */
package app.billing

import app.device.DeviceIds
import app.util.AppLog
import com.britevo.comics.model.dto.GoodsListReqModel
import com.britevo.comics.model.dto.SubscribesModel
import com.britevo.comics.model.dto.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribesFetcher(private val purchaseRepo: PurchaseRepository) {
    suspend operator fun invoke(): List<Subscription>? {
        val userId = DeviceIds.deviceId.value ?: return null
        val call = purchaseRepo.api.getSubscribeList(GoodsListReqModel(userId))

        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()

        val model = response?.body() ?: run {
            // Without a body, try parsing the error body as the same model
            val adapter = (com.facebook.appevents.i.h() as com.squareup.moshi.Moshi).adapter<Any?>(com.britevo.comics.repository.PurchaseRepositoryGetSubsListToken().type)
            val errBody = response?.errorBody() ?: return@run null
            runCatching { adapter.fromJson(errBody.source()) }
                .onFailure { e ->
                    AppLog.error("[API ERROR] $call: ${e.message}", e)
                }.getOrNull()
        }
        // An empty product list is reported as null, the same as no data.
        return (model as SubscribesModel?)?.newProducts?.takeIf { it.isNotEmpty() }
    }
}
