package app.billing

import app.device.DeviceIds
import app.util.AppLog
import com.britevo.comics.model.dto.GoodsListReqModel
import com.britevo.comics.model.dto.GoodsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the coin goods list. Returns null when no device id is known, the call throws, or there
 * is neither a body nor a parsable error body.
 */
suspend fun GoodsListFetcher(purchaseRepo: PurchaseRepository): GoodsModel? {
    val userId = DeviceIds.deviceId.value ?: return null
    val call = purchaseRepo.api.getGoodsList(GoodsListReqModel(userId))

    val response = runCatching {
        // execute() blocks, so it runs on the IO dispatcher; its exceptions become null.
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()

    return response?.body() ?: run {
        // Without a body, try parsing the error body as the same model
        val adapter = (com.facebook.appevents.i.h() as com.squareup.moshi.Moshi).adapter<GoodsModel>(com.britevo.comics.repository.PurchaseRepositoryGetGoodsListToken().type)
        val errBody = response?.errorBody() ?: return null
        runCatching { adapter.fromJson(errBody.source()) }
            .onFailure { e ->
                AppLog.error("[API ERROR] $call: ${e.message}", e)
            }.getOrNull()
    }
}
