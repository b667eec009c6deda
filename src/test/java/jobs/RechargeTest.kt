package jobs

import app.billing.BillingManager
import com.android.billingclient.api.ProxyBillingActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.RechargeActivity
import com.britevo.comics.activity.WalletActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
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
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.openTab(view, "Profile", "Wallet")
        Backend.click(view, "Wallet")
        val toWallet = Backend.nextStartedActivity()
        assertEquals(WalletActivity::class.java.name, toWallet.component!!.className)
        home.pause().stop()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, toWallet).setup()
        Backend.idleUntil { "Top-up" in Backend.texts(wallet.get().window.decorView) }
        Backend.click(wallet.get().window.decorView, "Top-up")
        val toRecharge = Backend.nextStartedActivity()
        assertEquals(RechargeActivity::class.java.name, toRecharge.component!!.className)
        wallet.pause().stop()
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java, toRecharge).setup().get()
        val page = recharge.window.decorView
        // The backend's goods that the store has details for, with the store's prices, and the balance.
        Backend.idleUntil { Backend.texts(page).containsAll(listOf("100 + 10  $0.99", "500 + 80  $4.99", "My balance", "100")) }
        // The store's answer to a purchase reaches the billing manager's purchase listener.
        val billing = GlobalContext.get().get<BillingManager>()
        val listener = billing.errorCallback
        var refused = false
        billing.errorCallback = { refused = true; listener?.invoke() }
        Backend.click(page, "500 + 80  $4.99")
        Backend.idleFor(500)
        Backend.click(page, "Buy now")
        Backend.idleUntil { refused }
        Backend.idleFor(1000)
        // No Play purchase screen opened and the balance is unchanged.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == ProxyBillingActivity::class.java.name })
        assertTrue("100" in Backend.texts(page))
    }
}
