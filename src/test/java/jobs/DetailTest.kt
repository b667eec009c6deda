package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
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

/** A comic on home opens its detail page with its info, read now, its chapters and similar comics from the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailTest : JobTest() {
    @Test
    fun aComicOnHomeOpensItsDetailWithItsChapters() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Backend.idleUntil { "Harbor Lights" in Backend.texts(home.get().window.decorView) }
        Backend.click(home.get().window.decorView, "Harbor Lights")
        val next = Backend.nextStartedActivity()
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals("m1", next.getStringExtra("mangaId"))
        home.pause().stop()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, next).setup().get()
        Backend.idleUntil { Backend.texts(detail.window.decorView).containsAll(listOf("Harbor Lights", "Rin Sato", "A quiet romance by the sea.", "Favorite", "Read now", "JOIN Premium", "Act 1", "Act 8")) }
        // Below the chapters, at the list's end: the comics similar to this one (Moon Bakery shares its genre, Romance).
        Backend.nodes(detail.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
        Backend.idleUntil { Backend.texts(detail.window.decorView).containsAll(listOf("Similar comics", "Moon Bakery")) }
    }
}

/** The genres on a comic's detail page search for its first genre, which finds the comics of that genre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GenreTagTest : JobTest() {
    @Test
    fun aGenreTapSearchesTheComicsOfThatGenre() {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup().get().window.decorView
        Backend.idleUntil { Backend.clickable(detail, "Romance / Drama") != null }
        Backend.click(detail, "Romance / Drama")
        val next = Backend.nextStartedActivity()
        assertEquals(SearchActivity::class.java.name to "Romance", next.component!!.className to next.getStringExtra("keyword"))
        val search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get().window.decorView
        Backend.idleUntil { Backend.texts(search).let { it.containsAll(listOf("Harbor Lights", "Moon Bakery")) && "Trending searches" !in it && "Iron Petal" !in it } }
    }
}
