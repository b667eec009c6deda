/*
 * Redeems invite codes through the Profile tab's dialog and judges each attempt by whether the
 * dialog stays open and by the latest toast. A real code is first created by asking the backend's
 * newInvitation for another uid. The submit helper opens the dialog, types into its field and
 * presses OK. The three attempts run in order: blank, wrong, then the friend's code.
 */
package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** On the Profile tab, Enter invite code redeems a friend's code; a blank code is not sent and a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InviteCodeTest : JobTest() {
    private fun submit(code: String) {
        Backend.click(home.window.decorView, "Enter invite code")
        Backend.idleUntil { Backend.dialog("OK") != null }
        val dialog = Backend.dialog("OK")!!
        // The field is the first node that offers SetText. Invoking that action types the code the
        // way a user would.
        Backend.nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        Backend.click(dialog, "OK")
    }

    /**
     * The activity is built lazily, on first use, which comes after the guest sign-in.
     */
    private val home by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun enterInviteCodeRedeemsAFriendsCode() {
        FirebaseAuth.getInstance().signInAnonymously()
        val friendsCode = Regex("\"inviteCode\":\"(\\w+)\"").find(URL(Backend.url + "newInvitation?uid=friend").readText())!!.groupValues[1]
        val view = home.window.decorView
        Backend.openTab(view, "Profile", "Enter invite code")
        submit("")
        // A blank code is never sent, so after half a second the dialog must still be open. Cancel
        // then closes it before the next attempt.
        Backend.idleFor(500)
        assertNotNull(Backend.dialog("OK"))
        Backend.click(Backend.dialog("OK")!!, "Cancel")
        submit("wrong1")
        // A wrong code closes the dialog first. After that, the refusal's toast is checked.
        Backend.idleUntil { Backend.dialog("OK") == null }
        assertEquals("Invalid invite code", ShadowToast.getTextOfLatestToast())
        submit(friendsCode)
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "Coins +500" }
    }
}
