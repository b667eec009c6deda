package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** J15 (its first step): the search icon on home opens the search page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.url
        }
    }

    @Test
    fun theSearchIconOpensTheSearchPage() {
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.idleUntil { "Discover great comics" in Backend.texts(view) }
        Backend.nodes(view).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "search icon" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        Backend.idleUntil { next = app.nextStartedActivity; next != null }
        assertEquals(SearchActivity::class.java.name, next!!.component!!.className)
        home.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
        Backend.idleUntil { "Trending searches" in Backend.texts(search.window.decorView) }
    }
}
