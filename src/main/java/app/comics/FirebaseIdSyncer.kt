/*
 * Runs SyncIdsCoroutine on the IO dispatcher with the ids, the download repository, the entity id
 * and the current Firebase uid.
 */
package app.comics

import app.billing.ResetDownloadJob as SyncIdsCoroutine
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseIdSyncer(
    private val ids: IntArray,
    private val holder: DownloadQueueViewModel,
    private val entityId: String
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // An empty id array or a signed-out user ends the call before any IO work starts.
        if (ids.isEmpty())return
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        withContext(Dispatchers.IO){
            SyncIdsCoroutine(ids, holder.downloadRepo, entityId, uid).run()
        }
    }
}
