package app.comics

import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.dto.UserInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Publishes the signed-in user's info, or the default state when nobody is
 * signed in, and then starts the follow-up jobs in [scope].
 */
suspend fun UserViewModel.loadUserInfo(scope: CoroutineScope, instance: FirebaseAuth) {
    // Signed out: emit the default state and return before any follow-up job starts.
    val currentUser = instance.currentUser ?: run {
        getStateFlow().emit(UserStateDefault())
        return
    }

    // Profile photo, or else a default avatar chosen from the user id's hash.
    val avatarUrl = currentUser.photoUrl?.toString()?.takeIf { it.isNotBlank() }
        ?: defaultAvatarUrls.getOrNull(abs(currentUser.uid.hashCode()) % defaultAvatarUrls.size)
        ?: defaultAvatarUrls.random()

    val userId = currentUser.uid
    val userEmail = currentUser.email
    val displayName = currentUser.displayName

    // userIcon: if the uid hash is Int.MIN_VALUE, abs stays negative, getOrNull gives null and a
    // random default is used.
    val userInfo = UserInfoModel(
        userId = userId,
        email = userEmail,
        phoneNumber = null,
        displayName = displayName,
        userIcon = avatarUrl,
    )

    // Update state with the user info
    getStateFlow().emit(UserStateUpdateJob(userInfo))

    // Start the follow-up jobs
    scope.launch { InvokeKTask(this@loadUserInfo) }
    scope.launch { InvokeLTask(this@loadUserInfo) }
    // Each job is its own coroutine in scope, so they run concurrently.
    scope.launch { UserSessionTask(this@loadUserInfo) }
}
