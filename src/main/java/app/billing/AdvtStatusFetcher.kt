/*
 * Requests the current user's advert status, returning null when there is no user id. The call
 * runs on the IO dispatcher. A success body is returned as is; otherwise the error body is decoded
 * with a Moshi adapter, and a decoding failure is logged and yields null.
 */
package app.billing

import app.dispatch.HashCombiner
import util.ActivityTracker
import app.util.AppLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the advert status from the API.
 */
class AdvtStatusFetcher(private val userRepository: UserPageAbDeps) {

    suspend fun fetch(scope: CoroutineScope): Any? {
        val userId = HashCombiner.currentUserId(Unit) ?: return null
        val call = userRepository.userApi.getAdvtStatus(userId, runCatching { ActivityTracker.currentToken() }.getOrNull())
        // Any exception from execute becomes a null response, so the method then returns null.
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()
        response?.body()?.let { return it }

        // No success body: parse the error body instead
        val adapter = (com.facebook.appevents.i.h() as Moshi).adapter<Any>(com.britevo.comics.repository.UserRepositoryGetAdvtStatusToken().type)
        return response?.errorBody()?.let { body ->
            runCatching { body.use { adapter.fromJson(it.source()) } }
                .onFailure { AppLog.error("[API ERROR] ${call.toString()}: ${it.message}", it) }
                .getOrNull()
        }
    }
}
