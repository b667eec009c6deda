package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.britevo.comics.activity.ComicsReaderActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Read now on a comic's detail opens the reader at the first chapter with its pages from the backend, and the bar's next chapter goes on to the second. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReaderTest : JobTest() {
    @Test
    fun readNowOpensTheReader() {
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m1", "Read now") { assertEquals(ComicsReaderActivity::class.java.name, it.component!!.className) }
        // Without a chapter or a history the reader opens the first chapter: its title and its four pages.
        Backend.idleUntil { "Chapter 1" in Backend.texts(reader.window.decorView) && reader.viewModel.getComicState().value.size == 4 }
        // The chapter opened goes into the read history at once, before the reader is left.
        Backend.idleUntil { runBlocking { reader.viewModel.comicRepo.getReadHistory("m1", 1) } != null }
        // The bottom bar's next chapter opens chapter 2 with its pages.
        Backend.nextChapter(reader)
        Backend.idleUntil { "Chapter 2" in Backend.texts(reader.window.decorView) && reader.viewModel.getComicState().value.firstOrNull()?.chapterIdx == 2 }
    }

    @Test
    fun withoutAComicTheReaderCloses() {
        // ComicsReaderActivity$$Param requires mangaId; the reader shows why and closes.
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java, Intent()).setup().get()
        assertTrue(reader.isFinishing)
    }
}

/** The page slider under the reader's bars moves the reader to the page chosen when it is let go. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReaderSliderTest : JobTest() {
    @Test
    fun theSliderMovesTheReaderToThePageChosen() {
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m1", "Read now")
        Backend.idleUntil { reader.viewModel.getComicState().value.size == 4 }
        Backend.showReaderBars(reader)
        val view = reader.window.decorView
        Backend.idleUntil { Backend.nodes(view).any { SemanticsActions.SetProgress in it.config } }
        Backend.nodes(view).first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!(2f)
        // The page at the top of the list is the third one.
        Backend.idleUntil { reader.viewModel.pageCursor == reader.viewModel.getComicState().value[2].pageIdx }
    }
}
