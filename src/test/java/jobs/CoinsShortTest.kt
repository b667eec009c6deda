/*
 * Sets the backend's new-user coin grant to 0 and signs in a guest. Then it opens the reader at
 * Act 5 of m1 and taps the unlock panel's Top up, which must start RechargeActivity. After each
 * test the grant goes back to 100.
 */
package jobs

import com.britevo.comics.activity.RechargeActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The unlock rule: when the coins don't cover the chapter, the unlock panel's button opens the recharge page instead of paying. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CoinsShortTest : JobTest() {
    @Test
    fun withTooFewCoinsTheButtonOpensRecharge() {
        // The grant is changed before sign-in, so the guest account is created with no coins.
        Backend.server.data.add("newUserCoins", JsonPrimitive(0))
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m1", "Act 5")
        val view = reader.window.decorView
        Backend.idleUntil { "Top up" in Backend.texts(view) }
        Backend.click(view, "Top up")
        // Only the started intent's class is checked; the recharge activity itself is never built.
        assertEquals(RechargeActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }

    @After
    fun coins() {
        // Sets the grant back to 100 for the tests that follow.
        Backend.server.data.add("newUserCoins", JsonPrimitive(100))
    }
}
