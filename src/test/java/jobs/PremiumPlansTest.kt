package jobs

import com.android.vending.billing.InAppBillingService
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Premium tab lists the VIP plans that the store sells, at the store's prices; tapping one asks the store to sell that plan, which it refuses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PremiumPlansTest : JobTest() {
    @Test
    fun premiumListsTheStoresPlans() {
        FirebaseAuth.getInstance().signInAnonymously()
        // From the splash, as the user starts: the app's activity tracker, which billing asks for the activity, follows the activities from then on.
        val view = Backend.startApp().window.decorView
        Backend.openTab(view, "Premium", "JOIN PREMIUM")
        Backend.idleUntil { Backend.texts(view).containsAll(listOf(" 7 days Premium Pass", "\$2.99", " 1 month Premium Pass", "\$9.99")) }
        Backend.click(view, "\$9.99")
        Backend.idleUntil { InAppBillingService.asked == listOf("vip_month") }
    }
}
