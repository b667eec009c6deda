package jobs

import com.britevo.comics.activity.MainActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** J5: the Genres tab lists the comics that the backend classifies under the chosen filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GenresTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.url
        }
    }

    @Before
    fun frames() = ShadowChoreographer.setPaused(true)

    /** The innermost clickable node that shows [text]. */
    private fun clickable(view: android.view.View, text: String) = Backend.nodes(view).lastOrNull { n ->
        n.config.contains(SemanticsActions.OnClick) && Backend.nodes(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
    }

    @Test
    fun genresTabFiltersTheComicsByGenre() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.idleUntil { clickable(home.window.decorView, "Genres") != null }
        clickable(home.window.decorView, "Genres")!!.config[SemanticsActions.OnClick].action!!.invoke()
        Backend.idleUntil { Backend.texts(home.window.decorView).containsAll(listOf("Harbor Lights", "Iron Petal", "Moon Bakery")) }
        // The first chip row is the genre; its "Romance" chip comes after the tab bar's texts.
        clickable(home.window.decorView, "Romance")!!.config[SemanticsActions.OnClick].action!!.invoke()
        Backend.idleUntil { Backend.texts(home.window.decorView).let { "Iron Petal" !in it && it.containsAll(listOf("Harbor Lights", "Moon Bakery")) } }
    }
}
