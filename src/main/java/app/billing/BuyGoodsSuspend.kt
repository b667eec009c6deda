/*
 * Buys goods for a user, then confirms coins with the same token, returning true only when the
 * purchase response reports success and the confirm call yields any parsed response. Both calls
 * run blocking on the IO dispatcher, with thrown failures turned into null, and executeOrNull then
 * takes the body or else parses the error body. The first-recharge event is logged before the
 * success check, so it is sent whenever first is set.
 */
package app.billing

import com.britevo.comics.model.dto.BuyGoodsModel
import com.britevo.comics.model.dto.ConfirmCoinsModel
import com.britevo.comics.model.dto.PurchaseResponse
import app.eventlog.EventTracker
import app.util.AppLog
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair
import retrofit2.Call
import retrofit2.Response

suspend fun buyGoodsSuspend(userId: String, goodsId: String, token: String, payType: String, repository: PurchaseRepository): Boolean {
  val call = repository.api.buyGoods(BuyGoodsModel(userId, goodsId, token, payType))
  val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
  val purchaseResponse = response.executeOrNull<PurchaseResponse>(call)

  if (purchaseResponse != null && purchaseResponse.first) {
    EventTracker.logEvent("firstRecharge", Pair("af_revenue", purchaseResponse.price.toString()), Pair("af_currency", "usa"))
  }
  if (purchaseResponse == null || !purchaseResponse.success) {
    return false
  }

  val confirmCall = repository.api.confirmCoins(ConfirmCoinsModel(userId, token))
  val confirmResponse = runCatching { withContext(Dispatchers.IO) { confirmCall.execute() } }.getOrNull()
  val confirmResult = confirmResponse.executeOrNull(confirmCall)

  // Only non-null is checked here, so an error body that parses still counts as confirmed.
  if (confirmResult != null) {
    return true
  }

  return false
}

// Returns the body, or else the error body parsed as the same type.
private inline fun <reified T : Any> Response<T>?.executeOrNull(originalCall: Call<*>): T? {
  val directBody = this?.body()
  if (directBody != null) return directBody
  val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<T>(object : TypeToken<T>() {}.type)
  // A null Response, from a failed execute, returns null here.
  val errorBody = this?.errorBody() ?: return null
  return runCatching { adapter.fromJson(errorBody.source()) }
    .onFailure { AppLog.error("[API ERROR] ${originalCall}: ${it.message}", it) }
    .getOrNull()
}
