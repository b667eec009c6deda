package jobs

import com.britevo.comics.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Genres tab lists the comics that the backend classifies under the chosen filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GenresTest : JobTest() {
    @Test
    fun genresTabFiltersTheComicsByGenre() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.idleUntil { Backend.clickable(home.window.decorView, "Genres") != null }
        Backend.click(home.window.decorView, "Genres")
        Backend.idleUntil { Backend.texts(home.window.decorView).containsAll(listOf("Harbor Lights", "Iron Petal", "Moon Bakery")) }
        // The first chip row is the genre; its "Romance" chip comes after the tab bar's texts.
        Backend.click(home.window.decorView, "Romance")
        Backend.idleUntil { Backend.texts(home.window.decorView).let { "Iron Petal" !in it && it.containsAll(listOf("Harbor Lights", "Moon Bakery")) } }
    }
}
