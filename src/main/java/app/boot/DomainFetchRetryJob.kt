/*
 * Repeatedly reads the adminUrl Firestore collection until an entry keyed urlName yields a
 * non-blank value, which becomes DomainRepairManager.currentDomain, stopping also when retries run
 * out or the coroutine is cancelled.
 */
package app.boot

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import app.util.AppLog

/**
 * Keeps trying to fetch the domain name from Firestore while retries remain.
 */
suspend fun CoroutineScope.DomainFetchRetryJob(firestore: FirebaseFirestore) {
	while (DomainRepairManager.retryCount > 0 && isActive) {
		try {
			// The loop guard keeps retryCount above zero here; each attempt's timeout grows as
			// retries drain, e.g. 3 left gives 5000 ms, 1 left gives 15000 ms.
			val snapshot = withTimeoutOrNull(15000L / DomainRepairManager.retryCount) {
				FetchAdminUrlJob(firestore)
			}
			val editor = snapshot?.a()?.firstOrNull {
				(it.b).b.e() == "urlName"
			}?.a()?.toString()?.takeIf {
				it.isNotBlank()
			}
			if (editor != null) {
				AppLog.info("[DynamicDomain]: $editor")
				DomainRepairManager.currentDomain = editor
				// The finally block still runs on break, so a success also uses up a retry.
				break
			} else {
				println("Domain is null, Retrying...")
			}
		} catch (exception: Exception) {
			println("Retrying to get domain...")
			AppLog.error(exception)
		} finally {
			// Every attempt uses up one retry
			DomainRepairManager.retryCount--
		}
	}
}
