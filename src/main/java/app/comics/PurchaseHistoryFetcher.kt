/*
 * Loads the user's purchase history and stores it in the view model. A successful body is used
 * directly. When there is no body, the error body is parsed with the same response type, so a
 * server error payload can still be shown.
 */
package app.comics

import app.util.AppLog
import com.facebook.appevents.i
import com.britevo.comics.model.dto.PurchaseHistoryRespModel
import com.britevo.comics.model.dto.UserInfoReqModel
import com.britevo.comics.viewmodel.PurchaseHistoryRespModelToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchaseHistoryFetcher(
    userId: String,
    viewModel: PurchaseViewModel,
) {
    val request = UserInfoReqModel(userId)
    val call = viewModel.purchaseApi.buyHistory(request)
    // Any exception from the call becomes null, and that leaves the history null.
    val safeResponse = runCatching {
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()
    var result: Any? = safeResponse?.body()
    if (result == null) {
        val adapter = i.h().adapter<Any>(PurchaseHistoryRespModelToken().type)
        safeResponse?.errorBody()?.let { errorBody ->
            runCatching {
                adapter.fromJson(errorBody.source())
            }.onSuccess {
                // A parse failure is only logged, and the result stays null.
                result = it
            }.onFailure {
                AppLog.logError("[API ERROR] ${call.toString()}: ${it.message}", it)
            }
        }
    }
    // The value is always overwritten, even with null, so stale history from an earlier call does
    // not remain.
    viewModel.purchaseHistory.value = result as PurchaseHistoryRespModel?
}
