package jobs

import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
}
