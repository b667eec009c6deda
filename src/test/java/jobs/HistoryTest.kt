/*
 * Covers the reading history in two ways. The first test runs the reader and then polls the
 * backend before looking at Home's History. The second builds a version 4 database by hand, runs
 * the database's automatic migration from version 4, and reads the row back.
 */
package jobs

import android.content.Intent
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.MainActivity
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.britevo.comics.MainDatabase_Impl
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Leaving the reader keeps the reading position in the history, uploaded to the backend and listed by the Library tab's History. */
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
        // Once pageCursor leaves -1, the reader holds a position, so tearing it down has something
        // to save.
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

    @Test
    fun aPositionSavedWithoutAChapterSurvivesTheUpgrade() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(object : SupportSQLiteOpenHelper.Callback(4) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        // read_history as version 4 keeps it, where chapterIdx may be null.
        db.execSQL("CREATE TABLE `read_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER, `pageIdx` INTEGER, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)")
        db.execSQL("INSERT INTO `read_history` (`uid`,`mangaId`,`chapterIdx`,`pageIdx`,`updateTime`,`createTime`) VALUES (?,?,NULL,?,?,?)", arrayOf<Any>("u1", "m5", 3, 1L, 1L))
        // From the database's auto-migrations, single takes the one starting at version 4 and
        // throws if there is none or more than one. That migration then runs directly on this
        // connection.
        MainDatabase_Impl().getAutoMigrations(emptyMap()).single { it.startVersion == 4 }.migrate(db)
        db.query("SELECT `chapterIdx`, `pageIdx` FROM `read_history` WHERE `mangaId` = ?", arrayOf<Any>("m5")).use {
            it.moveToFirst()
            // A NULL column reads as 0 through getInt, so -1 can only come from the migration
            // filling in the missing chapter. The page, 3, must come through unchanged.
            assertEquals(-1, it.getInt(0))
            assertEquals(3, it.getInt(1))
        }
    }
}
