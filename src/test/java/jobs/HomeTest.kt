package jobs

import app.init.AppInitializer
import com.britevo.comics.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** J3/J4: home opens with the zone tabs, a zone's modules and their comics from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.url
        }
    }

    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    @After
    fun stop() {
        stopKoin()
        AppInitializer.entries.forEach { it.done = false }
    }

    @Test
    fun homeShowsTheZonesAndTheirComicsFromTheServer() {
        // The splash routes here (StartTest); /pages/home opens MainActivity with no extras.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.idleUntil { Backend.texts(home.window.decorView).containsAll(listOf("Love Stories", "Harbor Lights", "Moon Bakery")) }
        val texts = Backend.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Romance", "Action", "Discover", "Genres", "Premium", "Library", "Profile")))
    }
}
