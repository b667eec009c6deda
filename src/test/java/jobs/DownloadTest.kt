package jobs

import android.content.Intent
import com.britevo.comics.activity.ChapterDownloadActivity
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.services.DownloadPageService
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Chapters chosen on the download page and downloaded from its bar show as downloading on the
 * Library's Downloads; the download service that the app starts stores their pages, and the comic stays
 * there, downloaded; the reader then reads the stored pages.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DownloadTest : JobTest() {
    @Test
    fun chosenChaptersAreDownloadedAndShowInTheLibrary() {
        // The guest account the splash signs in with; the detail's Download opens this page with these extras.
        FirebaseAuth.getInstance().signInAnonymously()
        val page = Robolectric.buildActivity(ChapterDownloadActivity::class.java, Intent().putExtra("mangaId", "m1").putExtra("title", "Harbor Lights")).setup()
        val view = page.get().window.decorView
        Backend.idleUntil { "Chapter 1" in Backend.texts(view) }
        Backend.click(view, "Chapter 1")
        // The bar counts the chosen chapters; its Download button queues them, and the card says so.
        Backend.idleUntil { Backend.texts(view).containsAll(listOf("Selected:", "1")) }
        Backend.click(view, "Download")
        Backend.idleUntil { "Waiting" in Backend.texts(view) }
        page.pause().stop()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val library = home.window.decorView
        Backend.openTab(library, "Library", "Downloads")
        Backend.click(library, "Downloads")
        Backend.idleUntil { Backend.texts(library).containsAll(listOf("Downloading (1)", "Rin Sato")) }
        // Android runs the service that the app started.
        val app = RuntimeEnvironment.getApplication()
        Backend.idleUntil { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(DownloadPageService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        Backend.idleUntil { Backend.texts(library).let { "Downloading (1)" !in it && "Rin Sato" in it } }
        assertEquals(4, File(app.cacheDir, "downloaded").list()!!.size)
        // The reader reads the stored pages.
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java, Intent().putExtra("mangaId", "m1")).setup().get()
        Backend.idleUntil { reader.viewModel.getComicState().value.let { it.size == 4 && it.all { p -> p.localUrl?.contains("/downloaded/") == true } } }
    }
}
