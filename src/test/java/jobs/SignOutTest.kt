package jobs

import com.britevo.comics.activity.LoginActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SettingActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sign out on the settings page signs the user out and goes back to the Profile tab, which opens the sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignOutTest : JobTest() {
    @Test
    fun signOutLeavesForTheSignIn() {
        FirebaseAuth.getInstance().signInAnonymously()
        val user = FirebaseAuth.getInstance().uid
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Backend.openTab(home.get().window.decorView, "Profile", "Feedback")
        Backend.clickIcon(home.get().window.decorView, "Settings")
        val next = Backend.nextStartedActivity()
        home.pause().stop()
        val page = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get().window.decorView
        Backend.idleUntil { "Sign out" in Backend.texts(page) }
        Backend.click(page, "Sign out")
        // Home on its Profile tab, and over it the sign-in (with home beneath it, as the router puts it).
        val started = generateSequence { Backend.nextStartedActivity() }.take(3).toList()
        assertTrue(started.any { it.component!!.className == MainActivity::class.java.name && it.getStringExtra("page") == "mine" })
        assertTrue(started.any { it.component!!.className == LoginActivity::class.java.name })
        assertNotEquals(user, FirebaseAuth.getInstance().uid)
    }
}
