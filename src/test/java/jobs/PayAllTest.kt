package jobs

import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From a locked chapter, "Unlock all chapters" buys every locked chapter from it on at once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PayAllTest : JobTest() {
    @Test
    fun allLockedChaptersUnlockAtOnce() {
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m1", "Act 7")
        val view = reader.window.decorView
        Backend.idleUntil { "Unlock all chapters" in Backend.texts(view) }
        Backend.click(view, "Unlock all chapters")
        // Chapters 7 and 8 are locked from here on; 60 of the 100 coins buy both.
        Backend.idleUntil { "Unlock 2 chapters." in Backend.texts(view) }
        Backend.click(view, "Unlock 2 chapters.")
        Backend.idleUntil { reader.viewModel.comicData.purchased.value.containsAll(listOf(7, 8)) }
    }
}
