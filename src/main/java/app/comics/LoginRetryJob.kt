/*
 * Retries login up to five times, allowing ten seconds per attempt and pausing one second after
 * each failure, then logs the outcome. On success it also launches the result emission in the view
 * model scope and logs an extra event when the saved DRM id differs from the current one.
 */
package app.comics

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.device.DeviceIds
import app.eventlog.EventTracker
import app.ui2.CallbackLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class LoginRetryJob(
    private val vm: VipViewModel,
    private val activity: Activity,
    private val callback: CallbackLambda
) {
    suspend fun run() {
        val maxAttempts = 5
        val delayBetweenRetries = 1_000L
        val timeoutMs = 10_000L
        var attempt = 0
        // Both are filled in by the login runner when an attempt succeeds
        val success = Ref.BooleanRef()
        val loginResult = Ref.ObjectRef<Any?>()

        // The attempt counter counts only failures before a success. Success on the third try
        // breaks with attempt at 2 and logs whichAttempts 2, while five failures log 5.
        while (attempt < maxAttempts) {
            // A timed-out attempt yields null and counts as a failure unless it had already set
            // success.
            withTimeoutOrNull(timeoutMs) {
                FirebaseLoginRunner(vm, loginResult, activity, success).run()
            }
            if (success.element) break
            delay(delayBetweenRetries)
            attempt++
        }

        if (success.element) {
            vm.viewModelScope.launch {
                EmitBooleanRunner(loginResult, callback, vm).run(this)
            }
            EventTracker.logEvent(
                "login_success",
                "whichAttempts" to attempt
            )
            if (DeviceIds.savedDrmId.value != DeviceIds.currentDrmId()) {
                EventTracker.logEvent("drmId_replace")
            }
        } else {
            EventTracker.logEvent(
                "login_failed",
                "whichAttempts" to attempt
            )
        }
    }
}
