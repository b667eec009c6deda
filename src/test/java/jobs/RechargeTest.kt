package jobs

import com.android.billingclient.api.ProxyBillingActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J20: the wallet's Top-up opens the recharge page with the goods the store sells; buying one starts Play Billing, which refuses it, so nothing is paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RechargeTest : JobTest() {
    @Test
    fun rechargeStartsPlayBillingWhichRefuses() {
        FirebaseAuth.getInstance().signInAnonymously()
        val page = Backend.openRecharge()
        // The backend's goods that the store has details for, with the store's prices, and the balance.
        Backend.idleUntil { Backend.texts(page).containsAll(listOf("100 + 10  $0.99", "500 + 80  $4.99", "My balance", "100")) }
        // The store's answer to a purchase reaches the billing manager's purchase listener.
        val refused = Backend.billingRefusal()
        Backend.click(page, "500 + 80  $4.99")
        Backend.idleFor(500)
        Backend.click(page, "Buy now")
        Backend.idleUntil { refused() }
        Backend.idleFor(1000)
        // No Play purchase screen opened and the balance is unchanged.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == ProxyBillingActivity::class.java.name })
        assertTrue("100" in Backend.texts(page))
    }
}
