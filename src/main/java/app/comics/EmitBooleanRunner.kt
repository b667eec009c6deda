package app.comics

import app.ui2.CallbackLambda
import com.google.firebase.auth.AuthResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a successful sign-in of [LoginRetryJob]: refreshes the signed-in user's status (not
 * from a deep link), then hands true to [callback].
 */
class EmitBooleanRunner(
    private val loginResult: Ref.ObjectRef<Any?>,
    private val callback: CallbackLambda,
    private val vm: VipViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        (loginResult.element as AuthResult?)?.user?.uid?.let { vm.refreshUserStatus(it, isT = false) }
        callback(true)
    }
}
