/*
 * Holds the user repository and a public Mutex, and starts sign-in and user status fetches.
 */
package app.comics

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.DebugPrefs
import app.billing.UserPageAbDeps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class VipViewModel(
    val userRepo: UserPageAbDeps,
    debugKV : DebugPrefs
) : ViewModel() {

    val mutex = Mutex()

    /**
     * Sign-in runs in viewModelScope, so clearing the view model cancels it, and the returned Job
     * lets callers cancel or join it.
     */
    fun launchWithActivity(activity : Activity, onFinished: () -> Unit): Job =
        viewModelScope.launch {
            signInCoroutine(this@VipViewModel, activity, onFinished)
        }

    suspend fun refreshUserStatus( source: String, isT: Boolean) {
        withContext(Dispatchers.IO) { FetchUserAbCoroutine(this@VipViewModel, source, isT).run()}
    }

}
