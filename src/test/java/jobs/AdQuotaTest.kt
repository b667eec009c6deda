package jobs

import android.content.Intent
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J9's rule: with no ad unlocks left today, watching an ad is refused with the code's message and the chapter stays locked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdQuotaTest : JobTest() {
    private val quota = Backend.server.data.get("adQuota")

    @Test
    fun noAdUnlocksLeftIsRefused() {
        Backend.server.data.add("adQuota", JsonPrimitive(0))
        FirebaseAuth.getInstance().signInAnonymously()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup()
        Backend.idleUntil { "Act 4" in Backend.texts(detail.get().window.decorView) }
        Backend.click(detail.get().window.decorView, "Act 4")
        val next = Backend.nextStartedActivity()
        detail.pause().stop()
        val reader = Robolectric.buildActivity(ComicsReaderActivity::class.java, next).setup().get()
        val view = reader.window.decorView
        Backend.idleUntil { "Watch an ad to unlock" in Backend.texts(view) }
        Backend.click(view, "Watch an ad to unlock")
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "Today's AD unlock count has been used up" }
        assertTrue("Watch an ad to unlock" in Backend.texts(view))
    }

    @After
    fun quota() {
        Backend.server.data.add("adQuota", quota)
    }
}
