/*
 * Wraps the callback-based install referrer connection in a suspend call. It resumes with the
 * referrer details after a successful setup, and with null on any other response code, a failed
 * read or a disconnect.
 */
package app.init

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class InstallReferrerConnector(val client: InstallReferrerClient) {
    suspend fun connect(): ReferrerDetails? = suspendCancellableCoroutine { cont ->
        client.startConnection(
            object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val details = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        runCatching { client.installReferrer }.getOrNull()
                    } else {
                        null
                    }
                    // The isActive check keeps a second callback, such as a later disconnect, or a
                    // callback after cancellation from resuming the continuation again.
                    if (cont.isActive) {
                        cont.resume(details)
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    if (cont.isActive) {
                        cont.resume(null)
                    }
                }
            }
        )
    }
}
