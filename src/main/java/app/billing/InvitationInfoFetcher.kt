/*
 * Requests the current user's invitation information by wrapping the user id in a request model,
 * and returns null when there is no user id.
 */
package app.billing

import app.dispatch.HashCombiner
import app.util.AppLog
import com.squareup.moshi.Moshi
import com.britevo.comics.model.dto.UserInfoReqModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the user's invitation information.
 */
class InvitationInfoFetcher(private val userRepository: UserPageAbDeps) {

    suspend fun fetch(scope: CoroutineScope): Any? {
        val userId = HashCombiner.currentUserId(Unit) ?: return null
        val call = userRepository.userApi.newInvitation(UserInfoReqModel(userId))
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        // A success body is returned directly; otherwise the error body is decoded below with a
        // Moshi adapter.
        response?.body()?.let { return it }

        // No success body: parse the error body instead
        val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<Any>(com.britevo.comics.repository.UserRepositoryGetInvitationInfoToken().type)
        // A null response or a missing error body yields null; a decoding failure is logged with
        // the call and also yields null.
        return response?.errorBody()?.let { body ->
            runCatching { adapter.fromJson(body.source()) }
                .onFailure { AppLog.error("[API ERROR] ${call.toString()}: ${it.message}", it) }
                .getOrNull()
        }
    }
}
