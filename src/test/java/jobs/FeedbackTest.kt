/*
 * sendFromProfile is shared by both tests. It signs in a guest, opens Feedback from home's Profile
 * tab, builds the started FeedbackActivity, fills its two text fields and taps Confirm.
 * FeedbackTest then waits for the form to close and reads the thanks toast. FeedbackThanksTest
 * opens a detail page while the thanks shows and checks that only the form finishes.
 */
package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.FeedbackActivity
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Profile's Feedback opens the feedback form; Confirm is off until the contact is filled, then the form is sent and the page closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackTest : JobTest() {
    @Test
    fun feedbackIsSentFromTheProfile() {
        val form = sendFromProfile()
        // The toast is read only once the form has finished, so the latest toast is the one the
        // send produced.
        Backend.idleUntil { form.isFinishing }
        assertEquals("Thank you! Your feedback has been sent.", ShadowToast.getTextOfLatestToast())
    }
}

/** The sent form shows its thanks for 3 s, then closes itself; a screen opened meanwhile stays open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackThanksTest : JobTest() {
    @Test
    fun aScreenOpenedDuringTheThanksStaysOpen() {
        val form = sendFromProfile()
        // Waiting for the toast first makes the detail open while the thanks is showing, before
        // the form closes itself.
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "Thank you! Your feedback has been sent." }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m2")).setup().get()
        Backend.idleUntil { form.isFinishing }
        // The delayed close must finish only the form, not the detail built after it.
        assertFalse(detail.isFinishing)
    }
}

/** Profile → Feedback, fills the form and taps Confirm; the form's activity. */
private fun sendFromProfile(): FeedbackActivity {
    FirebaseAuth.getInstance().signInAnonymously()
    val home = Robolectric.buildActivity(MainActivity::class.java).setup()
    val view = home.get().window.decorView
    Backend.openTab(view, "Profile", "Feedback")
    Backend.click(view, "Feedback")
    val next = Backend.nextStartedActivity()
    assertEquals(FeedbackActivity::class.java.name, next.component!!.className)
    home.pause().stop()
    val form = Robolectric.buildActivity(FeedbackActivity::class.java, next).setup().get()
    val page = form.window.decorView
    Backend.idleUntil { "Your feedback" in Backend.texts(page) }
    // These nodes are collected once, before any text is set. fields[0] is the message and
    // fields[1] the contact, by their order in the semantics tree.
    val fields = Backend.nodes(page).filter { it.config.contains(SemanticsActions.SetText) }
    fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("The pages load slowly."))
    // Without contact information Confirm is off.
    Backend.idleUntil { Backend.nodes(page).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "The pages load slowly." } }
    assertTrue(Backend.clickable(page, "Confirm")!!.config.contains(SemanticsProperties.Disabled))
    fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("reader@example.com"))
    // The null-safe check keeps polling while the button node is missing, instead of throwing.
    Backend.idleUntil { Backend.clickable(page, "Confirm")?.config?.contains(SemanticsProperties.Disabled) == false }
    Backend.click(page, "Confirm")
    // The form is returned before it finishes, so each caller chooses what to wait for.
    return form
}
