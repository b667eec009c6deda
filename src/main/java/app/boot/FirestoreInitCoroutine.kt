/*
 * Gets the Firestore instance and runs StartDomainFetchJob with it, cancelling after fifteen
 * seconds.
 */
package app.boot

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.withTimeout

suspend fun initFirestore() {
    val firestore = FirebaseFirestore.getInstance()
    withTimeout(15 * 1000) {
        StartDomainFetchJob(
            firestore = firestore
        )
    }
}
