/*
 * Opens home's Profile tab and follows the Settings icon to the settings page, which is built from
 * the intent that home started. It then runs Clear cache through its confirm dialog and waits for
 * the cache size to read 0 B.
 */
package jobs

import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SettingActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Profile bar's settings open the settings page, whose Clear cache empties the app's cache. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest : JobTest() {
    @Test
    fun clearCacheEmptiesTheCache() {
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.openTab(view, "Profile", "Feedback")
        Backend.clickIcon(view, "Settings")
        val next = Backend.nextStartedActivity()
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
        // Home is paused and stopped before the settings page is built, so only one of the two
        // activities is in the foreground.
        home.pause().stop()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get()
        val page = settings.window.decorView
        // Matches a size text such as 2.4 MB or 512 B: digits and dots, a space, an optional k, M
        // or G, then B.
        val size = Regex("[0-9.]+ [kMG]?B")
        // The cache must first show a nonzero size, or the later wait for 0 B could pass without
        // the clear doing anything.
        Backend.idleUntil { Backend.texts(page).any { size.matches(it) && it != "0 B" } }
        Backend.click(page, "Clear cache")
        Backend.idleUntil { Backend.dialog("Clear all cached images and data?") != null }
        // The dialog is looked up again, as the lookup inside the wait above is not kept.
        Backend.click(Backend.dialog("Clear all cached images and data?")!!, "Confirm")
        Backend.idleUntil { "0 B" in Backend.texts(page) }
    }
}
