/*
 * Syncs purchase data for the signed-in uid by raising the owner's isLoading flag, running two
 * loaders concurrently in the caller's scope, then clearing the flag.
 */
package app.comics

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AuthSyncJob(private val owner: PurchaseViewModel) {
    suspend fun sync(scope: CoroutineScope) {
        // When d() gives null, sync returns before the flag is set.
        val uid = FirebaseAuth.getInstance().d() ?: return
        owner.isLoading.value = true
        // Both jobs start at once, and awaitAll suspends until both finish.
        awaitAll(scope.async { PurchaseHistoryFetcher(uid, owner) }, scope.async { CoinsDetailLoader(owner, uid)() })
        owner.isLoading.value = false
    }
}
