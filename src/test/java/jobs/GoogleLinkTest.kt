/*
 * Drives the sign-in prompt from a guest session through Google Login and checks that the result
 * reaches the shared user state. The prompt's button starts a sign-in screen for a result. The
 * test answers that screen with RESULT_OK, then waits for the prompt to finish and for the
 * Koin-held UserViewModel to carry the account's mail.
 */
package jobs

import android.app.Activity
import android.content.Intent
import app.comics.UserViewModel
import com.britevo.comics.activity.FloatLoginActivity
import com.britevo.comics.viewmodel.UserState
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The sign-in prompt's Google Login links the Google account to the guest, saves its profile with the backend, and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GoogleLinkTest : JobTest() {
    @Test
    fun googleLoginLinksTheAccount() {
        // Linking attaches the Google account to an existing guest, so a guest session has to
        // exist before the prompt opens.
        FirebaseAuth.getInstance().signInAnonymously()
        val prompt = Robolectric.buildActivity(FloatLoginActivity::class.java).setup().get()
        Backend.idleUntil { Backend.clickable(prompt.window.decorView, "Google Login") != null }
        Backend.click(prompt.window.decorView, "Google Login")
        // The tap leaves the sign-in request as the next activity started for a result. Answering
        // its intent returns the result to the prompt under the same request code, as if the user
        // had picked an account.
        val signIn = shadowOf(prompt).nextStartedActivityForResult
        shadowOf(prompt).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        Backend.idleUntil { prompt.isFinishing }
        val user = KoinPlatform.getKoin().get<UserViewModel>()
        Backend.idleUntil { (user.userState.value as UserState).userInfo?.userMail == "test.user@example.com" }
    }
}
