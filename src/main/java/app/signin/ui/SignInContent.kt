/*
 * Lays out the sign-in prompt as a full-size column, padded and kept clear of system bars and
 * cutouts, holding one button that launches Google's sign-in activity. The caller supplies the
 * launcher and client, so the result callback and the requested account data are configured there,
 * not here.
 */
package app.signin.ui

import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.auth.api.signin.GoogleSignInClient

@Composable
fun SignInContent(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, client: GoogleSignInClient) {
    // The 16 dp padding is applied first and the safe-drawing insets inside it, so content sits 16
    // dp plus the inset away from each edge.
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp)
            .windowInsetsPadding(WindowInsets.safeDrawing),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The sign-in intent is read from the client at click time, and its result goes to
        // whatever callback the launcher was registered with.
        TextButton(onClick = { launcher.launch(client.signInIntent) }) {
            Text("Google Login")
        }
    }
}
