package jobs

import android.content.Intent
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J8: from a locked chapter, "Unlock all chapters" buys every locked chapter from it on at once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PayAllTest : JobTest() {
    @Test
    fun allLockedChaptersUnlockAtOnce() {
        FirebaseAuth.getInstance().signInAnonymously()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup()
        Backend.idleUntil { "Act 7" in Backend.texts(detail.get().window.decorView) }
        Backend.click(detail.get().window.decorView, "Act 7")
        val next = Backend.nextStartedActivity()
        detail.pause().stop()
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java, next).setup().get()
        val view = reader.window.decorView
        Backend.idleUntil { "Unlock all chapters" in Backend.texts(view) }
        Backend.click(view, "Unlock all chapters")
        // Chapters 7 and 8 are locked from here on; 60 of the 100 coins buy both.
        Backend.idleUntil { "Unlock 2 chapters." in Backend.texts(view) }
        Backend.click(view, "Unlock 2 chapters.")
        Backend.idleUntil { reader.viewModel.comicData.purchased.value.containsAll(listOf(7, 8)) }
    }
}
