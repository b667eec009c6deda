package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.britevo.comics.activity.TaskActivity
import com.britevo.comics.activity.WalletActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J25: tapping today's day on the check-in page checks in, and the wallet's balance and records show that day's coins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TaskTest : JobTest() {
    @Test
    fun checkingInAddsTheDaysCoins() {
        FirebaseAuth.getInstance().signInAnonymously()
        val taskActivity = Robolectric.buildActivity(TaskActivity::class.java, Intent()).setup()
        val view = taskActivity.get().window.decorView
        Backend.idleUntil { "100" in Backend.texts(view) && "Clock-In" in Backend.texts(view) }
        Backend.clickable(view, "DAY 1")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The check-in's reward dialog opens in its own window; the wallet shows the balance grown by day 1's 30 coins.
        val clicked = System.currentTimeMillis()
        Backend.idleUntil { System.currentTimeMillis() - clicked > 2000 }
        taskActivity.pause().stop()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, Intent()).setup().get()
        Backend.idleUntil { Backend.texts(wallet.window.decorView).containsAll(listOf("130", "Check-in reward", "+30")) }
    }
}
