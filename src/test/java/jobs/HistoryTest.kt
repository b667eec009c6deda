package jobs

import android.content.Intent
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J14: leaving the reader keeps the reading position in the history, uploaded to the backend and listed by the Library tab's History. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryTest : JobTest() {
    @Test
    fun aComicReadShowsInTheLibraryHistory() {
        // The guest account the splash signs in with.
        FirebaseAuth.getInstance().signInAnonymously()
        val intent = Intent().putExtra("mangaId", "m5").putExtra("chapterIdx", 1)
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java, intent).setup()
        Backend.idleUntil { reader.get().viewModel.pageCursor != -1 }
        reader.pause().stop().destroy()
        // Leaving the reader also uploads the position to the backend.
        Backend.idleUntil { URL(Backend.url + "getHistoryList?uid=${FirebaseAuth.getInstance().uid}").readText().contains("\"mangaId\":\"m5\"") }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        Backend.openTab(view, "Library", "History")
        Backend.click(view, "History")
        Backend.idleUntil { "Glass Crown" in Backend.texts(view) }
    }
}
