package jobs

import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import com.britevo.comics.MainDatabase
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J11's rule: only chapters the reader may open are downloaded; locked ones (ad or paid, not bought) are dropped. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest : JobTest() {
    @Test
    fun lockedChaptersAreNotDownloaded() {
        FirebaseAuth.getInstance().signInAnonymously()
        val downloads = GlobalContext.get().get<DownloadQueueViewModel>()
        downloads.loadChapters("m1")
        Backend.idleUntil { (downloads.statusFlow.value as DownloadState).chaptersData?.size == 8 }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Chapter 4 is unlocked by an ad, chapter 5 is paid: neither starts the download service.
        val locked = mutableListOf(4, 5)
        runBlocking { downloads.triggerDownloadFlow("m1", locked, false) }
        assertTrue(locked.isEmpty())
        assertNull(app.nextStartedService)
        runBlocking { downloads.triggerDownloadFlow("m1", mutableListOf(2, 5), false) }
        assertArrayEquals(intArrayOf(2), app.nextStartedService.getIntArrayExtra("chaptersIdx"))
    }

    /** The download page's Cancel: the service is told to pause the comic, and its waiting pages go back to not downloaded. */
    @Test
    fun cancelPausesTheComicAndFreesItsWaitingPages() {
        FirebaseAuth.getInstance().signInAnonymously()
        val downloads = GlobalContext.get().get<DownloadQueueViewModel>()
        downloads.loadChapters("m1")
        Backend.idleUntil { (downloads.statusFlow.value as DownloadState).chaptersData?.size == 8 }
        val app = RuntimeEnvironment.getApplication()
        runBlocking { downloads.triggerDownloadFlow("m1", mutableListOf(1), false) }
        assertEquals("ACTION_START", shadowOf(app).nextStartedService.action)
        val waiting = "SELECT COUNT(*) FROM page WHERE mangaId = 'm1' AND downloadStatus NOT IN ('NOT_DOWNLOAD', 'FINISHED')"
        val db = GlobalContext.get().get<MainDatabase>().openHelper.readableDatabase
        Backend.idleUntil { db.query(waiting).use { it.moveToFirst(); it.getInt(0) } > 0 }
        downloads.onCancelProbability("m1", app)
        Backend.idleUntil { shadowOf(app).peekNextStartedService() != null }
        val pause = shadowOf(app).nextStartedService
        assertEquals("ACTION_PAUSE" to "m1", pause.action to pause.getStringExtra("mangaId"))
        Backend.idleUntil { db.query(waiting).use { it.moveToFirst(); it.getInt(0) } == 0 }
    }
}
