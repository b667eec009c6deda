package app.comics

import app.account.GoogleLinkHandler
import app.billing.saveGoogleDataCoroutine
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Coroutine body run after a Google account was linked to the current user: the account's profile
 * is saved with the backend (POST saveGoogleData), the user state is loaded again (so it carries
 * the linked account), then [onLinked] runs.
 */
@Suppress("UNUSED_PARAMETER")
fun SyncGoogleAccountJob(
    onLinked: GoogleLinkHandler,
    account: GoogleSignInAccount,
    viewModel: UserViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    // A failed save doesn't hold back the refresh and [onLinked].
    runCatching {
        withContext(Dispatchers.IO) {
            saveGoogleDataCoroutine(
                account.displayName.orEmpty(),
                account.photoUrl?.toString().orEmpty(),
                account.email.orEmpty(),
                viewModel.userRepo,
                flowOf(FirebaseAuth.getInstance().uid),
            )
        }
    }
    viewModel.refreshUserState()
    onLinked()
}
