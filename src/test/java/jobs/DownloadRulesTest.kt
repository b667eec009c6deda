package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.ChapterDownloadActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The download page's rules: only chapters the reader may open can be chosen, and Pause all pauses the comic. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DownloadRulesTest : JobTest() {
    /**
     * Chapter 4 is unlocked by an ad, chapters 5 to 8 are paid: a tap on one is refused, and Select
     * all takes chapters 1 to 3 only. The bar's Download link then turns it to the downloads under
     * way, whose Pause all tells the service to pause the comic.
     */
    @Test
    fun onlyOpenChaptersAreChosenAndPauseAllPauses() {
        FirebaseAuth.getInstance().signInAnonymously()
        val page = Robolectric.buildActivity(ChapterDownloadActivity::class.java, Intent().putExtra("mangaId", "m1").putExtra("title", "Harbor Lights")).setup()
        val view = page.get().window.decorView
        Backend.idleUntil { "Chapter 8" in Backend.texts(view) }
        Backend.click(view, "Chapter 5")
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "Unlock chapter first." }
        Backend.click(view, "Select all")
        Backend.idleUntil { Backend.texts(view).containsAll(listOf("Selected:", "3")) }
        Backend.click(view, "Download")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Backend.idleUntil { app.peekNextStartedService() != null }
        assertArrayEquals(intArrayOf(1, 2, 3), app.nextStartedService.getIntArrayExtra("chaptersIdx")!!.sortedArray())
        Backend.click(Backend.nodes(view).first { it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Download" })
        Backend.idleUntil { "Pause all" in Backend.texts(view) }
        Backend.click(view, "Pause all")
        Backend.idleUntil { app.peekNextStartedService() != null }
        val pause = app.nextStartedService
        assertEquals("ACTION_PAUSE" to "m1", pause.action to pause.getStringExtra("mangaId"))
    }
}
