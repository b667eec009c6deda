/*
 * Signs the user in under the view model's mutex, so concurrent calls run one at a time. With no
 * current user, it runs the login retry job on the IO dispatcher and hands it onSuccess. Otherwise
 * it refreshes the user's status, sends the default config entry and calls onSuccess directly.
 */
package app.comics

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.boot.ChannelStore
import app.config.ConfigEntry
import app.ui2.CallbackLambda
import app.comics.VipViewModel as SignInViewModel

internal suspend fun signInCoroutine(viewModel: SignInViewModel, activity: Activity, onSuccess: () -> Unit) {
    viewModel.mutex.withLock {
        if (FirebaseAuth.getInstance().currentUser == null) {
            withContext(Dispatchers.IO) {
                app.comics.LoginRetryJob(viewModel, activity, CallbackLambda(onSuccess, 6)).run()
            }
        }
        else {
            FirebaseAuth.getInstance().currentUser?.uid?.also {
                viewModel.refreshUserStatus(it, isT = false)
            }
            ChannelStore.sendDefault(ConfigEntry)
            onSuccess()
        }
    }
}
