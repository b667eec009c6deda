package jobs

import androidx.compose.ui.semantics.SemanticsProperties
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J33: when the backend asks for the age check, home shows the 18+ dialog; confirming with the box ticked closes it, and it stays closed on the next start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AgeConfirmTest : JobTest() {
    private fun start(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = Backend.nextStartedActivity()
        splash.pause().stop()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun confirmingTheAgeClosesTheDialogForGood() {
        Backend.server.data.addProperty("ageAlert", true)
        start()
        Backend.idleUntil { Backend.dialog("Are you over the age of 18") != null }
        val dialog = Backend.dialog("Are you over the age of 18")!!
        // The box before "I have read and agree to the User Agreement."
        Backend.click(Backend.nodes(dialog).first { it.config.contains(SemanticsProperties.ToggleableState) })
        Backend.click(dialog, "I am 18 or older")
        Backend.idleUntil { Backend.dialog("Are you over the age of 18") == null }
        start()
        Backend.idleFor(3000)
        assertNull(Backend.dialog("Are you over the age of 18"))
    }
}
