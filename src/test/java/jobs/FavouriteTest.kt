package jobs

import android.content.Intent
import app.billing.ComicLocalRepository
import com.britevo.comics.activity.DetailActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The favourite button on a comic's detail stores the favourite, and the same tap removes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavouriteTest : JobTest() {
    @Test
    fun theFavouriteButtonAddsThenRemovesTheFavourite() {
        // The guest account the splash signs in with.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user.uid
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m2")).setup().get()
        val view = detail.window.decorView
        val favourites = KoinPlatform.getKoin().get<ComicLocalRepository>()
        val isFavourite = { runBlocking { favourites.observeFavourite("m2", uid).first() } }
        Backend.idleUntil { "Read now" in Backend.texts(view) }
        Backend.click(view, "Favorite")
        Backend.idleUntil { isFavourite() == true }
        // The button acts on the state the page last collected, so the page gets a second to show it.
        Backend.idleFor(1000)
        Backend.click(view, "Favorite")
        Backend.idleUntil { isFavourite() == false }
    }
}
