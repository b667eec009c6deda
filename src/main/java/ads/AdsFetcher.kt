/*
 * Requests a custom ad of the given type from the analytics service and returns its data, or null
 * on any failure. The blocking call runs on the IO dispatcher. An HTTP body that does not parse as
 * success falls through to parsing the error body with the same response type.
 */
package ads

import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.ads.AdsCustomReqModel
import com.britevo.comics.model.dto.ads.AdsCustomRespModel
import app.util.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dispatch.HashCombiner

object AdsFetcher {
    suspend fun fetch(advtType: String): AdsCustomRespModel? {
        // Without a customer id no request is sent at all.
        val custId = HashCombiner.custId(Unit) ?: return null
        val req = AdsCustomReqModel(
            uid = custId,
            advtType = advtType
        )
        val call = AdManager.analytics.value.getCustomAdvt(req)
        // Network exceptions become a null response instead of propagating.
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        // A null response or a missing error body both yield null. An error body that fails to
        // parse is logged and also yields null.
        val resp = response?.body() ?: run {
            val adapter = com.facebook.appevents.i.h()
                .adapter<Any>(object : TypeToken<BaseResp<AdsCustomRespModel>>() {}.type)
            val errorBody = response?.errorBody()
            if (errorBody != null) {
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    adapter.fromJson(errorBody.source()) as BaseResp<AdsCustomRespModel>?
                }.onFailure {
                    AppLog.error("[API ERROR] ${call.toString()}: ${it.message}", it)
                }.getOrNull()
            } else {
                null
            }
        }
        return resp?.data
    }
}
