/*
 * Handles a sign-in activity result in two stages chosen by branch. Stage 0 extracts the account
 * from the result intent and, on success, runs a new stage-1 callback with it. Stage 1 signs in
 * from a coroutine in the view model's scope, calling onSignedIn when the login object reports
 * success.
 */
package app.signin.ui

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.comics.GoogleSignInLogin
import app.comics.UserViewModel as SignInViewModel
import kotlinx.coroutines.launch

class SignInResultCallback(
    private val viewModel: SignInViewModel,
    private val onSignedIn: () -> Unit,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts its input and throws ClassCastException if the type does not match.
        when (branch) {
        0 -> {
        val result = p1 as ActivityResult
        GoogleSignIn.getSignedInAccountFromIntent(result.data)
            .addOnSuccessListener { account -> SignInResultCallback(viewModel, onSignedIn, 1)(account) }
            .addOnFailureListener(com.facebook.v_2(20))
    }
else -> {
        val account = p1 as GoogleSignInAccount
        viewModel.viewModelScope.launch {
            GoogleSignInLogin(
                { onSignedIn() },
                account = account,
                listener = viewModel
            ).signIn()
        }
    }

        }
    }
}
