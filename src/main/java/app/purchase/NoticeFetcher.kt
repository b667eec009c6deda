/*
 * Requests the notice config for this app package and A/B variant, and returns its payload, or
 * null on any failure. The blocking call runs on Dispatchers.Default. A response without a body
 * has its error body parsed into the same Result wrapper, and parse errors are logged.
 */
package app.purchase

import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.config.NoticeRespModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ActivityTracker
import app.util.AppLog
import app.prefs.AppPrefs

object NoticeFetcher {
    suspend fun fetch(): NoticeRespModel? {
        val call = NoticeBanner.api.value
            .getNotice(
                runCatching {
                    ActivityTracker.getAppPackageName()
                }.getOrNull() ?: ActivityTracker.getAppPackageName(),
                AppPrefs.userABItem.value as String? ?: "A",
            )
        // Any exception from execute gives a null response, which makes the whole method return
        // null.
        val response = runCatching {
            withContext(Dispatchers.Default) {
                call.execute()
            }
        }.getOrNull()
        // 200 拿 body，其它 code 走 errorBody 反序列化成同一个 Result
        val data = response?.body() ?: run {
            // TypeToken only supplies the generic Type here, and Moshi does the parsing.
            val type = object : TypeToken<Result<NoticeRespModel>>() {}.type
            val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<Result<NoticeRespModel>>(type)
            response?.errorBody()?.let { body ->
                runCatching {
                    adapter.fromJson(body.source())
                }.onFailure { AppLog.error("[API ERROR] $call: ${it.message}", it) }.getOrNull()
            }
        }
        return data?.data
    }
}
