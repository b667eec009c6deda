package app.billing

import app.dispatch.HashCombiner
import app.util.AppLog
import com.britevo.comics.model.dto.AdvtStatusModel
import com.britevo.comics.model.dto.UserInfoReqModel
import com.squareup.moshi.Moshi

/**
 * Uses one ad of the user's daily quota (submitAdvtNum); the answer is the ad status, as
 * AdvtStatusFetcher's getAdvtStatus gives it.
 */
class ConsumeAdvtFetch(private val userRepository: UserPageAbDeps) {

    /**
     * Returns the success body, else the error body parsed as JSON; null when there is no user id,
     * the call throws, or the error body is missing or fails to parse.
     */
    fun call(): AdvtStatusModel? {
        val userId = HashCombiner.currentUserId(Unit) ?: return null
        val call = userRepository.userApi.submitAdvtNum(UserInfoReqModel(userId))
        val response = runCatching { call.execute() }.getOrNull()
        response?.body()?.let { return it }

        // No success body: parse the error body instead
        val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<AdvtStatusModel>(com.britevo.comics.repository.UserRepositoryConsumeAdvtCountToken().type)
        return response?.errorBody()?.let { body ->
            runCatching { adapter.fromJson(body.source()) }
                .onFailure { AppLog.error("[API ERROR] ${call.toString()}: ${it.message}", it) }
                .getOrNull()
        }
    }
}
