package jobs

import com.android.billingclient.api.ProxyBillingActivity
import com.android.vending.billing.InAppBillingService
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ComicsServer
import java.io.File

/** The wallet's Top-up opens the recharge page with the goods the store sells (on backend data other than stubs/server/data.json); buying one starts Play Billing, which refuses it, so nothing is paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RechargeTest : JobTest() {
    companion object {
        /** The app's backend on other data: one other pack, which the store sells as that data lists it. */
        @JvmStatic
        @BeforeClass
        fun otherGoods() {
            val data = Backend.server.data.deepCopy()
            data.getAsJsonObject("goods").add("newProducts", JsonParser.parseString("""[{"productId": "gems_1200", "coinsNum": 1200, "gifts": 150, "price": 9.49}]"""))
            val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
            System.setProperty("firestore.adminUrl.urlName", ComicsServer(file.path).start(0))
        }
    }

    @Test
    fun rechargeStartsPlayBillingWhichRefuses() {
        FirebaseAuth.getInstance().signInAnonymously()
        val page = Backend.openRecharge()
        // The backend's goods that the store has details for, with the store's prices, and the balance.
        Backend.idleUntil { Backend.texts(page).containsAll(listOf("1200 + 150  $9.49", "My balance", "100")) }
        // The store's answer to a purchase reaches the billing manager's purchase listener.
        val refused = Backend.billingRefusal()
        Backend.click(page, "1200 + 150  $9.49")
        Backend.idleFor(500)
        Backend.click(page, "Buy now")
        Backend.idleUntil { refused() }
        assertEquals(listOf("gems_1200"), InAppBillingService.asked)
        Backend.idleFor(1000)
        // No Play purchase screen opened and the balance is unchanged.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == ProxyBillingActivity::class.java.name })
        assertTrue("100" in Backend.texts(page))
    }
}
