package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J15 (its first step): the search icon on home opens the search page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest : JobTest() {
    @Test
    fun theSearchIconOpensTheSearchPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.idleUntil { "Discover great comics" in Backend.texts(view) }
        Backend.nodes(view).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "search icon" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val next = Backend.nextStartedActivity()
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
        Backend.idleUntil { "Trending searches" in Backend.texts(search.window.decorView) }
    }
}
