package jobs

import android.content.Intent
import com.britevo.comics.activity.ChapterDownloadActivity
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J11 (its first steps): chapters chosen on the download page and confirmed show as downloading on the Library's Downloads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DownloadTest : JobTest() {
    @Test
    fun chosenChaptersShowAsDownloadingInTheLibrary() {
        // The guest account the splash signs in with; the detail's Download opens this page with these extras.
        FirebaseAuth.getInstance().signInAnonymously()
        val page = Robolectric.buildActivity(ChapterDownloadActivity::class.java, Intent().putExtra("mangaId", "m1").putExtra("title", "Harbor Lights")).setup()
        val view = page.get().window.decorView
        Backend.idleUntil { "Chapter 1" in Backend.texts(view) }
        Backend.click(view, "Chapter 1")
        Backend.idleUntil { "Download (1)" in Backend.texts(view) }
        Backend.click(view, "Download (1)")
        // Download asks first, in a dialog of its own.
        Backend.idleUntil { Backend.dialog("Chapters: 1") != null }
        Backend.click(Backend.dialog("Chapters: 1")!!, "Confirm")
        page.pause().stop()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val library = home.window.decorView
        Backend.idleUntil { Backend.clickable(library, "Library") != null }
        Backend.click(library, "Library")
        Backend.idleUntil { "Downloads" in Backend.texts(library) }
        Backend.click(library, "Downloads")
        Backend.idleUntil { Backend.texts(library).containsAll(listOf("Downloading (1)", "Rin Sato")) }
    }
}
