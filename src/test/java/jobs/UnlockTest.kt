package jobs

import android.content.Intent
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J8: a paid chapter tapped on the detail page opens locked in the reader, and paying coins unlocks its pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UnlockTest : JobTest() {
    @Test
    fun aPaidChapterUnlocksWithCoins() {
        // The guest account the splash signs in with; the backend gives a new user 100 coins.
        FirebaseAuth.getInstance().signInAnonymously()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup()
        Backend.idleUntil { "Act 5" in Backend.texts(detail.get().window.decorView) }
        Backend.click(detail.get().window.decorView, "Act 5")
        val next = Backend.nextStartedActivity()
        assertEquals(5, next.getIntExtra("chapterIdx", -1))
        detail.pause().stop()
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java, next).setup().get()
        val view = reader.window.decorView
        // The unlock panel: this chapter is chosen, and the coins cover its price.
        Backend.idleUntil { "Unlock Chapter 5" in Backend.texts(view) }
        Backend.click(view, "Unlock Chapter 5")
        Backend.idleUntil { "Unlock Chapter 5" !in Backend.texts(view) && reader.viewModel.getComicState().value.any { it.chapterIdx == 5 } }
    }
}
