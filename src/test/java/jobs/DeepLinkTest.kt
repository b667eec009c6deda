package jobs

import android.content.Intent
import android.net.Uri
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SchemeFilterActivity
import com.britevo.comics.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A comics://app/pages/... link opens the app's page of that path, with home beneath it. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : JobTest() {
    @Test
    fun aLinkOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("comics://app/pages/comics/detail?mangaId=m2")).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name
        assertEquals(SchemeFilterActivity::class.java.name, handler)
        Robolectric.buildActivity(SchemeFilterActivity::class.java, link).setup()
        Backend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name to "m2", page.component!!.className to page.getStringExtra("mangaId"))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/** A view link to the splash whose book id isn't base64, though its flag says it is, opens no comic: the app goes on home. */
@RunWith(RobolectricTestRunner::class)
class BadBookIdLinkTest : JobTest() {
    @Test
    fun aBookIdThatIsNotBase64OpensNoComic() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("comics://app/open?bookId=not-base64!&base64=true"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        assertEquals(MainActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }
}
