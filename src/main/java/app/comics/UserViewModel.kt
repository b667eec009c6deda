/*
 * Holds the user page state and follows Firebase sign-in, registering a listener on creation and
 * removing it in onCleared. The state lives in a lazily built ValueStateFlow that refresh methods
 * update from coroutines. activateInviteCode submits a code, refreshes the user and shows a toast
 * for the outcome.
 */
package app.comics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import actions.SwitchLambda
import app.eventlog.EventTracker
import app.billing.ActivateInviteCall
import app.billing.UserPageAbDeps
import app.state.LockHolder
import app.userdata.ValueStateFlow
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.viewmodel.UserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

class UserViewModel(
    val userRepo: UserPageAbDeps
) : ViewModel() {
    /**
     * Built lazily on the first getStateFlow call; the SwitchLambda factory is given a default
     * UserState.
     */
    private val uiState = lazy(SwitchLambda(20, LockHolder(1), UserState()))

    /**
     * Held in a field so the same instance can be removed in onCleared.
     */
    private val authListener = AuthListenerAdapter(this, 1)

    init {
        FirebaseAuth.getInstance().addAuthStateListener(authListener)
    }

    override fun onCleared() {
        FirebaseAuth.getInstance().removeAuthStateListener(authListener)
        super.onCleared()
    }

    suspend fun activateInviteCode(code: String): Boolean {
        val resp = withContext(Dispatchers.IO, ActivateInviteCall(code, userRepo, null) as suspend kotlinx.coroutines.CoroutineScope.() -> com.britevo.comics.model.dto.ActivateInviteRespModel?)
        // The user state is refreshed whether or not activation succeeded.
        refreshUserState()
        // Only status 1 counts as success: it logs the event, shows the coin toast and returns
        // true.
        if (resp != null && resp.status == 1) {
            EventTracker.logEvent("invite_enter_succ")
            ToastUtil.show(ToastMessage().apply {
                style = ToastStyle(5)
                duration = 5000
                message = "Coins +500"
            })
            return true
        }
        // Status 4 gets a fixed message; any other failure shows the server's message.
        val msg = if (resp != null && resp.status == 4) "Can't use invite code of yourself"
        else resp?.message
        ToastUtil.show(ToastMessage().apply {
            style = ToastStyle(5)
            duration = 5000
            message = msg.toString()
        })
        return false
    }

    /**
     * Casts the lazy state holder, and the first call triggers its creation.
     */
    fun getStateFlow(): ValueStateFlow = uiState.value as ValueStateFlow

    fun refreshUserState() {
        viewModelScope.launch { loadUserInfo(this, FirebaseAuth.getInstance()) }
    }

    fun refreshBalance() {
        viewModelScope.launch { VipStatusRefresher(this@UserViewModel).run(this) }
    }

    /** The user state (a UserState), for composables to collect. */
    val userState: StateFlow<Any?> get() = getStateFlow().state

    /**
     * Whether the user opens [chapter] without unlocking it first: VIP readers (bought VIP/SVIP or
     * an active read card) read every chapter; anyone else goes through the unlock dialog, which
     * opens free and bought chapters at once.
     */
    fun canUnlock(chapter: String): Boolean = (getStateFlow().state.value as UserState).vipStatus()
}
