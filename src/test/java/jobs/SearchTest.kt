package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The search icon on home opens the search page with the backend's hot words and hot comics;
 * a keyword submitted there lists the comics that match, a result opens its detail, and Cancel
 * clears the search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest : JobTest() {
    @Test
    fun theSearchIconOpensTheSearchPageWhichFindsComics() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.idleUntil { "Discover great comics" in Backend.texts(view) }
        Backend.click(Backend.nodes(view).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "search icon" })
        val next = Backend.nextStartedActivity()
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
        val page = search.window.decorView
        Backend.idleUntil { Backend.texts(page).let { "Trending searches" in it && "Glass Crown" in it && "A quiet romance by the sea." in it } }
        Backend.nodes(page).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Harbor"))
        Backend.nodes(page).first { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!.invoke()
        Backend.idleUntil { Backend.texts(page).let { "Harbor Lights" in it && "Trending searches" !in it && "Iron Petal" !in it } }
        Backend.click(page, "Harbor Lights")
        assertEquals(DetailActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        // Cancel shows while the field holds a keyword; it clears the search back to the trending page.
        Backend.click(page, "Cancel")
        Backend.idleUntil { Backend.texts(page).let { "Trending searches" in it && "Cancel" !in it } }
    }
}
