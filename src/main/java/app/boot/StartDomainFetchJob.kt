/*
 * Runs the domain fetch retry loop on the IO dispatcher and suspends until it ends.
 */
package app.boot

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.withContext

// Initial domain name fetching
suspend fun StartDomainFetchJob(firestore: FirebaseFirestore) {
	withContext(kotlinx.coroutines.Dispatchers.IO) {
		DomainFetchRetryJob(firestore)
	}
}
