/*
 * Fetches the VIP status for the first emitted user id, or returns null when there is none. The
 * blocking call runs on the IO dispatcher, and a thrown exception gives null. An unsuccessful
 * response is decoded from its error body as the same status model.
 */
package app.billing

import app.util.AppLog
import com.britevo.comics.model.dto.UserInfoReqModel
import com.britevo.comics.model.dto.UserVIPStatusModel as UserVipStatusResp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@OptIn(ExperimentalStdlibApi::class)
suspend fun userVipStatusCoroutine(
    userIdFlow: Flow<String?>,
    abDeps: UserPageAbDeps,
): Any? {
    val masterIdx = userIdFlow.firstOrNull() ?: return null
    val requestModel = UserInfoReqModel(masterIdx)
    val call = abDeps.userApi.getVipStatus(requestModel)
    val result =
        runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
    return result?.body() ?: run {
        val adapter =
            com.facebook.appevents.i.h().adapter<UserVipStatusResp>(
                typeOf<UserVipStatusResp>().javaType,
            )
        // Decode failures are logged together with the call and give null.
        result?.errorBody()?.let { errorBody ->
            runCatching {
                adapter.fromJson(errorBody.source())
            }.onFailure { error ->
                AppLog.error("[API ERROR] ${call}: ${error.message}", error)
            }.getOrNull()
        }
    }
}
