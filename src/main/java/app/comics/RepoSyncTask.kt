/*
 * Calls the in-app view model's subscription sync on the IO dispatcher and suspends until it
 * finishes.
 */
package app.comics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepoSyncTask(private val m : InAppViewModel) {
    suspend fun run(coroutineScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            m.syncSubscriptions()
        }
    }

}
