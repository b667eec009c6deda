/*
 * Reads reward task and clock-in status with GET queries keyed by uid and pkName. Task submission
 * and the weekly clock-in are POSTed as request bodies, and the response model reports the result
 * of each.
 */
package app.api

import com.britevo.comics.model.dto.BaseResponseModel
import com.britevo.comics.model.dto.ClockInRespModel
import com.britevo.comics.model.dto.ClockInStatusModel
import com.britevo.comics.model.dto.RewardTaskModel
import com.britevo.comics.model.dto.SubmitRewardTaskModel
import com.britevo.comics.model.dto.UserInfoReqModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RewardApi {

    /**
     * Nothing here restricts taskType, so any String is passed into the query exactly as given.
     */
    @GET("getTaskStatus")
    fun getTaskStatus(
        @Query("uid") uid: String,
        @Query("taskType") taskType: String,
        @Query("pkName") pkName: String?,
    ): Call<RewardTaskModel>

    /**
     * The reply is a BaseResponseModel rather than a refreshed RewardTaskModel, so updated status
     * needs another getTaskStatus call.
     */
    @POST("submitTask")
    fun submitTask(
        @Body model: SubmitRewardTaskModel,
    ): Call<BaseResponseModel>

    // 签到状态
    @GET("clockInStatus")
    fun getClockInStatus(
        @Query("uid") uid: String,
        @Query("pkName") pkName: String?,
    ): Call<ClockInStatusModel>

    // 每周签到
    @POST("weekClockIn")
    fun weekClockIn(
        @Body model: UserInfoReqModel,
    ): Call<ClockInRespModel>

}
