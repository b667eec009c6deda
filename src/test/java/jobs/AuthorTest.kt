/*
 * Opens comic m1's detail page, taps the author's name once it has loaded, and checks that the
 * next started activity is AuthorActivity. It builds that activity from the captured intent, then
 * waits until the bio and two comic titles show while Iron Petal does not.
 */
package jobs

import android.content.Intent
import com.britevo.comics.activity.AuthorActivity
import com.britevo.comics.activity.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The author's name on a comic's detail opens the author page with the author's comics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AuthorTest : JobTest() {
    @Test
    fun theAuthorOnDetailOpensTheAuthorsComics() {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup()
        Backend.idleUntil { "Rin Sato" in Backend.texts(detail.get().window.decorView) }
        Backend.click(detail.get().window.decorView, "Rin Sato")
        val next = Backend.nextStartedActivity()
        assertEquals(AuthorActivity::class.java.name, next.component!!.className)
        detail.pause().stop()
        val author = Robolectric.buildActivity(AuthorActivity::class.java, next).setup().get()
        // idleUntil repeats this whole check for up to 20 seconds, so titles that load late still
        // pass. The absent title is checked again on every pass.
        Backend.idleUntil { Backend.texts(author.window.decorView).let { it.containsAll(listOf("Writes slow-burn romances.", "Harbor Lights", "Moon Bakery")) && "Iron Petal" !in it } }
    }
}
