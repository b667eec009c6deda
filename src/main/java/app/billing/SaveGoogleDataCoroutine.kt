/*
 * Sends a Google profile's name, picture and email, together with the app package name, for the
 * current user and returns the server's result.
 */
package app.billing

import util.ActivityTracker
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.user.GoogleUserData
import com.britevo.comics.model.dto.user.GoogleUserDataModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@OptIn(ExperimentalStdlibApi::class)
suspend fun saveGoogleDataCoroutine(
    displayName: String,
    picture: String,
    email: String,
    abDeps: UserPageAbDeps,
    masterIdxFlow: Flow<String?>,
): Result<String>? {
    // Without a user id, no request is made and null is returned.
    val masterIdx = masterIdxFlow.firstOrNull() ?: return null
    val requestModel =
        GoogleUserDataModel(
            masterIdx,
            ActivityTracker.getAppPackageName(),
            GoogleUserData(displayName, picture, email),
        )
    val response = abDeps.userApi.saveGoogleData(requestModel)
    // A missing body falls back to decoding the error body as the same result type. A decode
    // failure is printed and gives null.
    return response.body() ?: runCatching {
        response.errorBody()?.let { errorBody ->
            val adapter =
                com.facebook.appevents.i.h()
                    .adapter<Result<String>>(typeOf<Result<String>>().javaType)
            adapter.fromJson(errorBody.source())
        }
    }.onFailure { it.printStackTrace() }.getOrNull()
}
