package app.comics

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One guest sign-in attempt of [LoginRetryJob]. On success it sets [success] and stores the
 * AuthResult in [loginResult]; a failed attempt leaves both untouched.
 */
class FirebaseLoginRunner(
    private val vm: VipViewModel,
    private val loginResult: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val success: Ref.BooleanRef,
) {
    suspend fun run() {
        suspendCancellableCoroutine { cont ->
            // The listener runs on the main thread.
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    loginResult.element = task.result
                    success.element = true
                }
                if (cont.isActive) cont.resume(Unit)
            }
        }
    }
}
