package jobs

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        val reader = Backend.openReader("m1", "Act 4")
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
