package app.comics

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.comics.VipViewModel as SignInViewModel

internal suspend fun signInCoroutine(viewModel: SignInViewModel, activity: Activity, onSuccess: () -> Unit) {
    viewModel.mutex.withLock {
        if (FirebaseAuth.getInstance().currentUser == null) {
            withContext(Dispatchers.IO) {
                app.comics.LoginRetryJob(activity) {
                    onSuccess()
                }
            }
        }
        else {
            FirebaseAuth.getInstance().currentUser?.uid?.also {
                viewModel.refreshUserStatus(it, isT = false)
            }
            ConfigCache.sendDefault(ConfigCache.InitStatus)
            onSuccess()
        }
    }
}
