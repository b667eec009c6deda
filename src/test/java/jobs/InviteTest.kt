/*
 * Follows the invite flow from the task page to the share sheet. The Go button must start
 * InviteActivity, and that same intent is used to build the invite page. The page's code is read
 * from the text after its "My invite code" label. Sharing must start a chooser that wraps an
 * ACTION_SEND whose text is the backend URL plus "invite/" plus that code.
 */
package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.InviteActivity
import com.britevo.comics.activity.TaskActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The task page's Invite Friends opens the invite page with the user's code, and its button shares the invitation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InviteTest : JobTest() {
    @Test
    fun inviteFriendsShowsTheCodeAndSharesIt() {
        FirebaseAuth.getInstance().signInAnonymously()
        val tasks = Robolectric.buildActivity(TaskActivity::class.java, Intent()).setup()
        val view = tasks.get().window.decorView
        Backend.idleUntil { "Invite Friends" in Backend.texts(view) }
        // The first node whose text is exactly "Go" is tapped. The InviteActivity check just below
        // confirms it is the Invite Friends button.
        Backend.click(Backend.nodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Go" })
        val next = Backend.nextStartedActivity()
        assertEquals(InviteActivity::class.java.name, next.component!!.className)
        // The task page is only paused and stopped, not destroyed, as it would be beneath the page
        // it opened.
        tasks.pause().stop()
        // Home, which the router opens beneath a page reached without it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val invite = Robolectric.buildActivity(InviteActivity::class.java, next).setup().get()
        val page = invite.window.decorView
        // The code follows its label once the backend has answered.
        Backend.idleUntil { Backend.texts(page).let { "Invite friends" in it && it.getOrNull(it.indexOf("My invite code") + 1) !in listOf(null, "Loading…") } }
        // For texts [..., "My invite code", "AB12", ...], indexOf finds the label and +1 picks out
        // the code.
        val code = Backend.texts(page).let { it[it.indexOf("My invite code") + 1] }
        Backend.click(page, "Invite friends")
        val share = Backend.nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the real share intent as its EXTRA_INTENT, so the action and text
        // are checked there.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(Backend.url + "invite/" + code, sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
