package jobs

import com.britevo.comics.activity.SpecialGoodsDialogActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonPrimitive
import com.wyjson.router.GoRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** With card payments on, a recharge pack opens the payment-method sheet; paying by card asks the backend for a card order, which it refuses, so the app says so and falls back to Play, which refuses too. The special pack's sheet shows its price. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CardCheckoutTest : JobTest() {
    @Test
    fun cardOrderIsNotPaid() {
        Backend.server.data.add("stripeBuy", JsonPrimitive(true))
        FirebaseAuth.getInstance().signInAnonymously()
        val page = Backend.openRecharge()
        Backend.idleUntil { Backend.texts(page).containsAll(listOf("500 + 80  $4.99", "100")) }
        val refused = Backend.billingRefusal()
        Backend.click(page, "500 + 80  $4.99")
        Backend.idleFor(500)
        Backend.click(page, "Buy now")
        // The payment-method sheet instead of Play: the card (chosen first) or Google Pay, at the pack's price.
        Backend.idleUntil { Backend.dialog("Select Payment Method") != null }
        val sheet = Backend.dialog("Select Payment Method")!!
        assertTrue(Backend.texts(sheet).containsAll(listOf("$4.99", "Card", "Google Pay")))
        assertFalse(refused())
        Backend.click(sheet, "Confirm")
        // The backend is asked for a card order and answers unpaid: the app says so and tries Play, which refuses.
        Backend.idleUntil { refused() }
        assertTrue("buyGoodsStripe" in Backend.server.paths)
        assertEquals("Stripe Not Available Now, trying Google", ShadowToast.getTextOfLatestToast())
        assertTrue("100" in Backend.texts(page))
        // The special pack on /pages/special opens the same sheet, at the special pack's price.
        GoRouter.build("/pages/special").navigation()
        val next = Backend.nextStartedActivity()
        assertEquals(SpecialGoodsDialogActivity::class.java.name, next.component!!.className)
        val offer = Robolectric.buildActivity(SpecialGoodsDialogActivity::class.java, next).setup().get().window.decorView
        Backend.idleUntil { "$1.99" in Backend.texts(offer) }
        Backend.click(offer, "$1.99")
        Backend.idleUntil { "Select Payment Method" in Backend.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        assertTrue("$1.99" in Backend.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @After
    fun noCards() {
        Backend.server.data.add("stripeBuy", JsonPrimitive(false))
    }
}
