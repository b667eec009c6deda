package jobs

import android.content.Intent
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.SplashActivity
import com.britevo.comics.services.MessageService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message reaches the app's messaging service, and a tapped push notification starts the app with its path, and the app opens that page once the splash is ready. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest : JobTest() {
    @Test
    fun aNotificationsPathOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // Firebase hands a message to the app's service that the package manager resolves for its event.
        assertEquals(MessageService::class.java.name, app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)?.serviceInfo?.name)
        val tapped = Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra("path", "/pages/comics/detail?mangaId=m2")
        Robolectric.buildActivity(SplashActivity::class.java, tapped).setup()
        Backend.idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == DetailActivity::class.java.name && it.getStringExtra("mangaId") == "m2" } }
    }
}
