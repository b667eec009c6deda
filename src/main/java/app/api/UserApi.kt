/*
 * Declares the user, invitation, VIP, advert and login endpoints. Most of them POST a
 * UserInfoReqModel or another request model as the body and return a Call. saveGoogleData is a
 * suspend function instead, to be called from a coroutine.
 */
package app.api

import com.mellato.comics.common.model.InvitationData
import com.britevo.comics.model.dto.ActivateInviteReqModel
import com.britevo.comics.model.dto.ActivateInviteRespModel
import com.britevo.comics.model.dto.AdvtStatusModel
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GAIDInfoModel
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.UserInfoModel
import com.britevo.comics.model.dto.UserInfoReqModel
import com.britevo.comics.model.dto.UserLoginRespModel
import com.britevo.comics.model.dto.UserPageABReqModel
import com.britevo.comics.model.dto.UserPageABRespModel
import com.britevo.comics.model.dto.UserVIPStatusModel
import com.britevo.comics.model.dto.ads.AdsConfigRespModel
import com.britevo.comics.model.dto.ads.AdsCustomReqModel
import com.britevo.comics.model.dto.ads.AdsCustomRespModel
import com.britevo.comics.model.dto.ads.AdsEventModel
import com.britevo.comics.model.dto.user.GoogleUserDataModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getUserData, newInvitation, getVipStatus and submitAdvtNum all take a UserInfoReqModel, so a
 * change to that model alters all four request bodies at once.
 */
interface UserApi {

    @POST("getUserData")
    fun getUserData(
        @Body userInfo: UserInfoReqModel,
    ): Call<UserInfoModel>

    @POST("newInvitation")
    fun newInvitation(
        @Body userInfo: UserInfoReqModel,
    ): Call<InvitationData>

    @POST("vipStatus")
    fun getVipStatus(
        @Body userInfo: UserInfoReqModel,
    ): Call<UserVIPStatusModel>

    // getAdvtConfig
    @GET("getAdvtConfig")
    fun getAdvtConfig(
        @Query("uid") userId: String,
        @Query("pkName") pkName: String?,
        @Query("userAB") userAB: String,
    ): Call<AdsConfigRespModel>

    /**
     * This returns the same AdvtStatusModel as submitAdvtNum, so one parsing path serves both the
     * read and the submit reply.
     */
    @GET("getAdvtStatus")
    fun getAdvtStatus(
        @Query("uid") uid: String,
        @Query("pkName") pkName: String?,
    ): Call<AdvtStatusModel>

    /**
     * Like the other Call<Any> methods, it sends nothing until the Call is executed or enqueued.
     */
    @POST("logAdvtData")
    fun logAdvtData(
        @Body event: AdsEventModel,
    ): Call<Any>

    // 获取自定义广告数据
    @POST("getCustomAdvt")
    fun getCustomAdvt(
        @Body model: AdsCustomReqModel,
    ): Call<BaseResp<AdsCustomRespModel>>

    @POST("submitAdvtNum")
    fun submitAdvtNum(
        @Body userInfo: UserInfoReqModel,
    ): Call<AdvtStatusModel>

    /**
     * This uses its own ActivateInviteReqModel rather than UserInfoReqModel.
     */
    @POST("activateInvite")
    fun activateInvite(
        @Body userInfo: ActivateInviteReqModel,
    ): Call<ActivateInviteRespModel>

    @POST("userLog")
    fun logUserLogin(@Body gaidInfo: GAIDInfoModel): Call<UserLoginRespModel>

    @POST("userPageAB")
    fun getUserPageAB(@Body userInfo: UserPageABReqModel): Call<UserPageABRespModel>

    /**
     * Being suspend with a Response return type, a non-2xx status comes back as a Response whose
     * isSuccessful is false rather than as an exception. Network failures are still thrown to the
     * calling coroutine.
     */
    @POST("saveGoogleData")
    suspend fun saveGoogleData(@Body model: GoogleUserDataModel): Response<Result<String>>

}
