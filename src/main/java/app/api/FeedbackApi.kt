/*
 * Submits user feedback as one multipart POST. Each text field is sent as a RequestBody part, and
 * attachments arrive as prebuilt MultipartBody.Part items.
 */
package app.api

import com.britevo.comics.model.dto.BaseResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {
    /**
     * Retrofit skips a null pkName part, and an empty file list adds no attachment parts. uid and
     * the other text fields are still sent.
     */
    @Multipart
    @POST("submitFeedback")
    fun submitFeedback(
        @Part("uid") uid: RequestBody,
        @Part("feedbackText") feedbackText: RequestBody,
        @Part("contactFn") contactFn: RequestBody,
        @Part("userDevice") userDevice: RequestBody,
        @Part file: List<MultipartBody.Part>,
        @Part("pkName") pkName: RequestBody?
    ): Call<BaseResponseModel>
}
