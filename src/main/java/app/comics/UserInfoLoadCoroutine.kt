package app.comics

import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.dto.UserInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

private val defaultAvatarUrls = AvatarUrls.avatarUrls as List<String>

/**
 * Publishes the signed-in user's info, or the default state when nobody is
 * signed in, and then starts the follow-up jobs in [scope].
 */
suspend fun UserViewModel.loadUserInfo(scope: CoroutineScope, instance: FirebaseAuth) {
    // Signed out: emit the default state and return before any follow-up job starts.
    val currentUser = instance.currentUser ?: run {
        getStateFlow().transformAndEmit(UserStateDefault(2, null) as suspend (Any?) -> Any?)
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
        uid = userId,
        userMail = userEmail,
        userSex = null, userBirth = null,
        userName = displayName,
        userAvatar = avatarUrl,
    )

    // Update state with the user info
    getStateFlow().transformAndEmit { UserStateUpdateJob(userInfo).run(it as com.britevo.comics.viewmodel.UserState) }

    // Start the follow-up jobs
    scope.launch { (app.billing.fetchUserInfoSuspend(userId, userRepo) as UserInfoModel?)?.let { info -> getStateFlow().transformAndEmit { updateUserInfoCoroutine(info, it as com.britevo.comics.viewmodel.UserState) } } }
    scope.launch { QuotaLoadLambda(this@loadUserInfo)() }
    // Each job is its own coroutine in scope, so they run concurrently.
    scope.launch { app.billing.UserLoginCall(userRepo).call() }
}
