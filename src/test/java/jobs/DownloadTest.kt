package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.britevo.comics.activity.ChapterDownloadActivity
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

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
        Backend.clickable(view, "Chapter 1")!!.config[SemanticsActions.OnClick].action!!.invoke()
        Backend.idleUntil { "Download (1)" in Backend.texts(view) }
        Backend.clickable(view, "Download (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Download asks first, in a dialog of its own.
        val confirm = { ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { "Chapters: 1" in Backend.texts(it) } }
        Backend.idleUntil { confirm() != null }
        Backend.clickable(confirm()!!, "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        page.pause().stop()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val library = home.window.decorView
        Backend.idleUntil { Backend.clickable(library, "Library") != null }
        Backend.clickable(library, "Library")!!.config[SemanticsActions.OnClick].action!!.invoke()
        Backend.idleUntil { "Downloads" in Backend.texts(library) }
        Backend.clickable(library, "Downloads")!!.config[SemanticsActions.OnClick].action!!.invoke()
        Backend.idleUntil { Backend.texts(library).containsAll(listOf("Downloading (1)", "Rin Sato")) }
    }
}
