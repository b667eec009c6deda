package jobs

import com.britevo.comics.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home opens on the Home zone, with the zone tabs, its modules and their comics from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest : JobTest() {
    @Test
    fun homeShowsTheZonesAndTheirComicsFromTheServer() {
        // The splash routes here (StartTest); /pages/home opens MainActivity with no extras.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.idleUntil { Backend.texts(home.window.decorView).containsAll(listOf("New Releases", "Harbor Lights", "Night Courier")) }
        val texts = Backend.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Romance", "Action", "Discover", "Genres", "Premium", "Library", "Profile")))
    }
}
