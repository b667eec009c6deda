/*
 * Shows a dimmed full-screen overlay holding a Google sign-in prompt. A GoogleSignInClient is
 * built once, and an activity-result launcher is registered with SignInResultCallback. Both are
 * handed to SignInContent, whose button starts the sign-in activity, and the result returns
 * through the callback. Tapping the overlay also calls onSignedIn directly.
 */
package app.signin.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import app.comics.UserViewModel
import app.comics.VipViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.toonink.funcomics.R
import org.koin.compose.koinInject
import androidx.compose.foundation.gestures.detectTapGestures

@Composable
fun GoogleLoginButton(modifier: Modifier = Modifier, viewModel: VipViewModel = koinInject(), onSignedIn: () -> Unit) {
    val context = LocalContext.current
    // remember has no keys, so the client is built on first composition with that composition's
    // context and reused afterwards.
    val client: GoogleSignInClient = remember {
        // Asking for an ID token for the web client id from resources makes the returned account
        // carry a token for that server client, along with profile and email.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestProfile()
            .requestEmail()
            .build()
        GoogleSignIn.getClient(context, gso)
    }
    // A signed-in Google account is linked to the current user (SignInResultCallback), and
    // onSignedIn runs once the link is synced; a cancelled or failed sign-in leaves the prompt open.
    val userVM: UserViewModel = koinInject()
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultCallback(userVM, onSignedIn, 0))
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.1f), shape = RectangleShape)
            .pointerInput(Unit) {
                // A tap on the backdrop calls onSignedIn without any sign-in result.
                detectTapGestures { onSignedIn() }
            },
        contentAlignment = Alignment.Center) {
        // The Surface gives the prompt its own background above the translucent black backdrop.
        Surface {
            SignInContent(launcher, client)
        }
    }

}
