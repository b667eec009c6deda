/*
 * Declares the configuration and event-logging endpoints. getNotice reads with query parameters,
 * while the global config request and event logs are POSTed as converter-serialized bodies.
 */
package app.api

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.EventModelV2
import com.britevo.comics.model.dto.GlobalConfigReqModel
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.config.NoticeRespModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConfigApi {

    /**
     * Unlike most query methods in this package, pkName is non-null here, so callers must supply
     * it.
     */
    @GET("getNotice")
    fun getNotice(
        @Query("pkName") pkName: String,
        @Query("userAB") userAB: String,
    ): Call<Result<NoticeRespModel>>

    /**
     * The reply is wrapped in BaseResp rather than Result, so callers unwrap it differently from
     * getNotice.
     */
    @POST("globalConfig")
    fun getGlobalConfig(
        @Body model: GlobalConfigReqModel,
    ): Call<BaseResp<GlobalConfigRespModel>>

    @POST("logAllEvent")
    fun logAllEvent(
        @Body event: EventModelV2,
    ): Call<Any>
}
