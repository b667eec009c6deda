package jobs

import android.content.Intent
import com.britevo.comics.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Each bottom tab of the main screen opens its own page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainTabsTest : JobTest() {
    @Test
    fun eachBottomTabOpensItsPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        for ((name, shows) in listOf("Premium" to "JOIN PREMIUM", "Library" to "Favorites", "Profile" to "Enter invite code", "Discover" to "New Releases")) {
            Backend.openTab(view, name, shows)
        }
        // The page extra that the app's links pass picks the tab the screen opens on.
        val mine = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("page", "mine")).setup().get()
        Backend.idleUntil { "Enter invite code" in Backend.texts(mine.window.decorView) }
    }
}

/** Tapping the tab already shown, again and again, leaves no past taps for Back to step through. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TabRetapTest : JobTest() {
    @Test
    fun aTabTappedAgainIsNotStacked() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        repeat(3) { Backend.openTab(view, "Library", "Favorites") }
        assertFalse(home.onBackPressedDispatcher.hasEnabledCallbacks())
    }
}
