package jobs

import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J21: the Premium tab lists the VIP plans that the store sells, at the store's prices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PremiumPlansTest : JobTest() {
    @Test
    fun premiumListsTheStoresPlans() {
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.openTab(view, "Premium", "JOIN PREMIUM")
        Backend.idleUntil { Backend.texts(view).containsAll(listOf(" 7 days Premium Pass", "\$2.99", " 1 month Premium Pass", "\$9.99")) }
    }
}
