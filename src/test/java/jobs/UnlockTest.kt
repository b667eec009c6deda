package jobs

import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A paid chapter tapped on the detail page opens locked in the reader, and paying coins unlocks its pages; the reader goes on from there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UnlockTest : JobTest() {
    @Test
    fun aPaidChapterUnlocksWithCoins() {
        // The guest account the splash signs in with; the backend gives a new user 100 coins.
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m1", "Act 5") { assertEquals(5, it.getIntExtra("chapterIdx", -1)) }
        val view = reader.window.decorView
        // The unlock panel: this chapter is chosen, and the coins cover its price.
        Backend.idleUntil { "Unlock Chapter 5" in Backend.texts(view) }
        Backend.click(view, "Unlock Chapter 5")
        Backend.idleUntil { "Unlock Chapter 5" !in Backend.texts(view) && reader.viewModel.getComicState().value.any { it.chapterIdx == 5 } }
        // The reader goes on from the unlocked chapter: the next one, paid too, opens locked.
        Backend.nextChapter(reader)
        Backend.idleUntil { "Unlock Chapter 6" in Backend.texts(view) }
    }
}
