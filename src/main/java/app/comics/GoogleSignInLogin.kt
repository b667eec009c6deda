/*
 * Links a Google account to the Firebase user who is signed in now. signIn builds a Firebase
 * credential from the account's ID token and calls linkWithCredential. The success listener is
 * given the view model, the account and the repository supplier, and cancel and complete listeners
 * are attached separately. With no current user, the ?. chain skips the whole call.
 */
package app.comics

import app.purchase.ActionThunk
import app.tasks.SuccessListenerAdapter
import app.ui.LazyListBuilder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.comics.UserViewModel as SignInViewModel

class GoogleSignInLogin(
    private val repository: () -> Any?,
    private val account: GoogleSignInAccount,
    private val listener: SignInViewModel,
) {
    fun signIn() {
        val idToken = account.idToken
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // 将 Google 凭证关联到当前登录用户
        FirebaseAuth.getInstance().currentUser?.linkWithCredential(credential)
            ?.addOnSuccessListener(
                SuccessListenerAdapter(LazyListBuilder(3, listener, account, repository), 3)
            )
            ?.addOnCanceledListener(com.facebook.v_2(21))
            ?.addOnCanceledListener(com.facebook.v_2(22))
            ?.addOnCompleteListener(com.facebook.v_2(23))
    }
}
