package jobs

import android.content.Intent
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A comic made a favourite on its detail page shows on the Library tab's favourites, where a tap opens it, and edit mode deletes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LibraryTest : JobTest() {
    @Test
    fun aFavouriteShowsOnTheLibraryTabOpensItsPageAndEditModeDeletesIt() {
        // The guest account the splash signs in with.
        FirebaseAuth.getInstance().signInAnonymously()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m2")).setup()
        Backend.idleUntil { "Read now" in Backend.texts(detail.get().window.decorView) }
        Backend.click(detail.get().window.decorView, "Favorite")
        detail.pause().stop()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        Backend.openTab(view, "Library", "Favorites")
        // Its card says how far the comic goes: Iron Petal's 10 episodes, which its detail page stored.
        Backend.idleUntil { Backend.texts(view).containsAll(listOf("Iron Petal", "Up to episode 10")) }
        // Outside edit mode a tap opens the comic's detail page.
        Backend.click(view, "Iron Petal")
        val opened = Backend.nextStartedActivity()
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        assertEquals("m2", opened.getStringExtra("mangaId"))
        Backend.click(view, "Edit")
        // In edit mode a tap selects the comic, and Delete removes the selection from the favourites.
        Backend.idleUntil { "Selected: 0" in Backend.texts(view) }
        Backend.click(view, "Iron Petal")
        Backend.idleUntil { "Selected: 1" in Backend.texts(view) }
        Backend.click(view, "Delete")
        // Delete asks first, in a dialog of its own.
        Backend.idleUntil { Backend.dialog("Delete the selected comics?") != null }
        Backend.click(Backend.dialog("Delete the selected comics?")!!, "Confirm")
        Backend.idleUntil { "Iron Petal" !in Backend.texts(view) }
    }
}
