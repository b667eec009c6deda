/*
 * Starts the main activity, opens the Profile tab and taps the About us icon. It then checks that
 * the next started activity is AboutActivity and builds that activity from the captured intent.
 * Finally it waits until the page shows both the slogan and the version text.
 */
package jobs

import com.britevo.comics.activity.AboutActivity
import com.britevo.comics.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Profile bar's About us opens the about page with the app's slogan and version. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AboutTest : JobTest() {
    @Test
    fun aboutUsShowsTheVersion() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        // Waits for the Profile tab to appear, taps it, and waits for Feedback to show before
        // looking for the icon.
        Backend.openTab(view, "Profile", "Feedback")
        Backend.clickIcon(view, "About us")
        val next = Backend.nextStartedActivity()
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val about = Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
        Backend.idleUntil { Backend.texts(about.window.decorView).containsAll(listOf("Comics for every moment", "1.0 - 1")) }
    }
}
