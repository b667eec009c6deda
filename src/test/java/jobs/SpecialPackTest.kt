/*
 * Waits for home until its Profile tab is clickable and sends /pages/special through GoRouter. It
 * then builds the offer from the intent that the route started, and checks that tapping the price
 * reaches Play Billing's refusal.
 */
package jobs

import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SpecialGoodsDialogActivity
import com.google.firebase.auth.FirebaseAuth
import com.wyjson.router.GoRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** /pages/special opens the special pack offer at the store's price; buying it starts Play Billing, which refuses it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SpecialPackTest : JobTest() {
    @Test
    fun theOfferStartsPlayBillingWhichRefuses() {
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The route is sent only once home is up, with its Profile tab clickable.
        Backend.idleUntil { Backend.clickable(home.get().window.decorView, "Profile") != null }
        GoRouter.build("/pages/special").navigation()
        val next = Backend.nextStartedActivity()
        assertEquals(SpecialGoodsDialogActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val offer = Robolectric.buildActivity(SpecialGoodsDialogActivity::class.java, next).setup().get().window.decorView
        Backend.idleUntil { Backend.texts(offer).containsAll(listOf("Special offer", "300 gems", "$1.99")) }
        // billingRefusal is called before the click, so its returned check is already in place
        // when the purchase starts; idleUntil then polls that check until it is true.
        val refused = Backend.billingRefusal()
        // Tapping the price text is what starts the purchase.
        Backend.click(offer, "$1.99")
        Backend.idleUntil { refused() }
    }
}
