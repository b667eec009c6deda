/*
 * Fetches the global config for a flow: the request runs on the IO dispatcher, and a successful
 * body is returned as is. Otherwise the error body is parsed into the same response envelope. Any
 * failure to execute, read or parse the call ends in a thrown exception.
 */
package app.boot

import app.util.AppLog
import com.google.gson.reflect.TypeToken
import com.facebook.appevents.Injection
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GlobalConfigReqModel
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<BaseResp<GlobalConfigRespModel>>.fetchGlobalConfig(): BaseResp<GlobalConfigRespModel> {
    val call = GlobalConfigHolder.configService.value.getGlobalConfig(GlobalConfigReqModel())
    // runCatching turns network exceptions into a null response, so they fall through to the final
    // throw.
    val response = runCatching {
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()
    val body = response?.body()
    val result = if (body == null) {
        // A failed response may still carry the response envelope in its error body
        val adapter = (Injection.moshi() as Moshi).adapter<BaseResp<GlobalConfigRespModel>>(object : TypeToken<BaseResp<GlobalConfigRespModel>>() {}.type)
        response?.errorBody()?.let { errorBody ->
            runCatching { adapter.fromJson(errorBody.source()) }
                .onFailure { err -> AppLog.e("[API ERROR] $call: ${err.message}", err) }
                .getOrNull()
        }
    } else {
        body
    }
    return result ?: throw Exception("获取全局配置失败")
}
