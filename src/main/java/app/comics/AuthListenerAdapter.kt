/*
 * Routes each Firebase auth change to its ViewModel: ComicDetailViewModel2 gets the uid, or an
 * empty string when signed out, as its load trigger; UserViewModel reloads user info.
 */
package app.comics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

/** Forwards auth state changes to the owning ViewModel. */
class AuthListenerAdapter(private val vm: ViewModel, private val kind: Int = 0) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        when (vm) {
            is ComicDetailViewModel2 -> vm.loadTrigger.value = firebaseAuth.uid ?: ""
            is UserViewModel -> vm.viewModelScope.launch {
                // Follow-up jobs launch into this coroutine's scope.
                vm.loadUserInfo(this, firebaseAuth)
            }
        }
    }
}
