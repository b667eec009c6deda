/*
 * Syncs history on the IO dispatcher for the signed-in user's id, passing null when no user is
 * signed in.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshCoroutine2(libraryViewModel: LibraryViewModel) {
    val comicsRepo = libraryViewModel.comicsRepo

    withContext(Dispatchers.IO) { app.billing.syncHistorySuspend(com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid, comicsRepo) }
}
