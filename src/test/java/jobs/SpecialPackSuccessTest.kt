package jobs

import app.comics.PaymentSuccessEvent
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SpecialGoodsDialogActivity
import com.britevo.comics.activity.SpecialGoodsSuccessDialogActivity
import com.google.firebase.auth.FirebaseAuth
import com.wyjson.router.GoRouter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Once the special pack's payment goes through (the app's PaymentSuccessEvent), the offer opens the success page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SpecialPackSuccessTest : JobTest() {
    @Test
    fun aPaidPackOpensTheSuccessPage() {
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Backend.idleUntil { Backend.clickable(home.get().window.decorView, "Profile") != null }
        GoRouter.build("/pages/special").navigation()
        val next = Backend.nextStartedActivity()
        home.pause().stop()
        val offer = Robolectric.buildActivity(SpecialGoodsDialogActivity::class.java, next).setup().get()
        Backend.idleUntil { "Special offer" in Backend.texts(offer.window.decorView) }
        // What the billing callback sends once Play has charged the pack and the backend verified it.
        GlobalScope.launch { offer.viewModel.value.productsLazy.value.emit(PaymentSuccessEvent) }
        // The router's deep-link interceptor starts home beneath the page.
        val started = generateSequence { Backend.nextStartedActivity().component!!.className }.take(2).toList()
        assertEquals(SpecialGoodsSuccessDialogActivity::class.java.name, started.last())
    }
}
