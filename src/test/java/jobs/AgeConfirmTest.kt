package jobs

import androidx.compose.ui.semantics.SemanticsProperties
import app.util.PreferenceStore
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** When the A/B answer asks for the age check, home shows the 18+ dialog; ticking the box and confirming stores the answer and closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AgeConfirmTest : JobTest() {
    @Test
    fun homeAsksForTheAge() {
        Backend.server.data.add("ageAlert", JsonPrimitive(true))
        // A returning user, signed in on an earlier run: the splash's sign-in then ends before the
        // start's own, whose deep link check fetches the A/B answer last. (A new user's two
        // sign-ins race, and the A/B flow replays only its last item to home.)
        FirebaseAuth.getInstance().signInAnonymously()
        Backend.startApp()
        Backend.idleUntil { Backend.dialog("Are you over the age of 18") != null }
        val dialog = Backend.dialog("Are you over the age of 18")!!
        // Without the tick the adult choice does nothing.
        Backend.click(dialog, "I am 18 or older")
        Backend.idleFor(300)
        assertFalse(PreferenceStore.open("").preferences.getBoolean("age_confirm", false))
        Backend.click(Backend.nodes(dialog).first { it.config.contains(SemanticsProperties.ToggleableState) })
        Backend.click(dialog, "I am 18 or older")
        Backend.idleUntil { Backend.dialog("Are you over the age of 18") == null }
        assertTrue(PreferenceStore.open("").preferences.getBoolean("age_confirm", false))
    }

    @After
    fun noAlert() {
        Backend.server.data.add("ageAlert", JsonPrimitive(false))
    }
}
