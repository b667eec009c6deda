/*
 * Fetches user data for one user id, running the call blocking on the IO dispatcher and returning
 * the body, else the error body parsed as the same type, else null.
 */
package app.billing

import com.britevo.comics.model.dto.UserInfoReqModel
import app.util.AppLog
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

suspend fun fetchUserInfoSuspend(userId: String, repository: UserPageAbDeps): Any? {
  val call = repository.userApi.getUserData(UserInfoReqModel(userId))
  // An exception from execute is caught here and yields a null Response, which executeOrNull maps
  // to null.
  val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
  val result = response.executeOrNull(call)
  return result
}

// Returns the body, or else the error body parsed as the same type.
private inline fun <reified T : Any> Response<T>?.executeOrNull(originalCall: Call<*>): T? {
  val directBody = this?.body()
  if (directBody != null) return directBody
  val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<T>(object : TypeToken<T>() {}.type)
  val errorBody = this?.errorBody() ?: return null
  return runCatching { adapter.fromJson(errorBody.source()) }
    .onFailure { AppLog.error("[API ERROR] ${originalCall}: ${it.message}", it) }
    .getOrNull()
}
