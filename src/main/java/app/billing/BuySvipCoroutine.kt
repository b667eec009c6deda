/*
 * Buys the permanent-coins package through the purchase API and tells whether the server reported
 * success. The blocking call runs on the IO dispatcher. When there is no normal body, the error
 * body is decoded as the same response type, so both paths lead to one event check and one result.
 */
package app.billing

import app.eventlog.EventTracker
import app.util.AppLog
import com.britevo.comics.model.dto.BuyGoodsModel
import com.britevo.comics.model.dto.PurchaseResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalStdlibApi::class)
suspend fun buySvipCoroutine(
    type: String,
    masterIdx: String,
    masterToken: String,
    masterName: String,
    purchaseRepository: PurchaseRepository,
): Boolean {
    // Any other type returns false without sending a request.
    if (type != "coins_permanent") return false
    val model = BuyGoodsModel(masterIdx, masterToken, type, masterName)
    val call = purchaseRepository.api.buySVIP(model)
    val result =
        runCatching {
            // A thrown exception becomes a null result, which ends in false.
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
    var success =
        result?.body()
            ?: run {
                val adapter =
                    com.facebook.appevents.i.h().adapter<PurchaseResponse>(typeOf<PurchaseResponse>().javaType)
                result
                    ?.errorBody()
                    ?.let { errorBody ->
                        runCatching {
                            adapter.fromJson(errorBody.source())
                        }.onFailure { error ->
                            AppLog.error("[API ERROR] ${call}: ${error.message}", error)
                        }.getOrNull()
                    }
            }
    // The revenue event is logged only when the response flags a first purchase, whether that
    // response came from the body or from the decoded error body.
    success?.let {
        if (it.first) {
            EventTracker.logEvent(
                "firstRecharge",
                "af_revenue" to it.price.toString(),
                "af_currency" to "usa",
            )
        }
    }
    return success?.success ?: false
}
