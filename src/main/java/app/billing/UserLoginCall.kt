/*
 * Logs a login keyed by the device's gaid and returns the server's reply. It returns null when no
 * gaid is stored or no reply can be read. The request runs on the IO dispatcher. A missing body
 * falls back to decoding the error body as the same model.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.GAIDInfoModel
import com.britevo.comics.model.dto.UserLoginRespModel
import app.util.AppLog
import app.device.DeviceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs

class UserLoginCall(private val repository: UserPageAbDeps) {
    suspend fun call(): UserLoginRespModel? {
        val gaid = DeviceIds.gaid.value ?: return null
        val call = repository.userApi.logUserLogin(GAIDInfoModel(gaid))
        val response = runCatching {
            withContext(Dispatchers.IO) { call.execute() }
        }.getOrNull()
        // Without a body, the error body is parsed as the same response type.
        val res: UserLoginRespModel? = response?.body()
            ?: (com.facebook.appevents.i.h() as Moshi).adapter<UserLoginRespModel>(object : TypeToken<UserLoginRespModel>() {}.type).let adapt@{ adapt ->
                val err = response?.errorBody() ?: return@adapt null
                runCatching {
                    adapt.fromJson(err.source())
                }.onFailure {
                    AppLog.error("[API ERROR] $call: ${it.message}", it)
                }.getOrNull()
            }
        // A reply with firstSign set turns the first-launch preference on. Nothing here turns it
        // off, so a later reply without the flag leaves it set.
        if (res?.firstSign == true) {
            AppPrefs.isFirstLaunchItem.value = true
        }
        return res
    }
}
