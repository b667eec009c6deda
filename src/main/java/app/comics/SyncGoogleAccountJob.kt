package app.comics

import app.account.GoogleLinkHandler
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run after a Google account was linked to the current user: the user state is
 * loaded again (so it carries the linked account), then [onLinked] runs.
 */
@Suppress("UNUSED_PARAMETER")
fun SyncGoogleAccountJob(
    onLinked: GoogleLinkHandler,
    account: GoogleSignInAccount,
    viewModel: UserViewModel,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.refreshUserState()
    onLinked()
}
