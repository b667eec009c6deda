package jobs

import android.content.Intent
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.TaskActivity
import com.britevo.comics.activity.WalletActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The task page lists the check-in week and the tasks; tapping today checks in, and the wallet's balance and records show that day's coins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TaskTest : JobTest() {
    @Test
    fun checkingInAddsTheDaysCoins() {
        FirebaseAuth.getInstance().signInAnonymously()
        // Profile's Daily card opens the task page.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val profile = home.get().window.decorView
        Backend.openTab(profile, "Profile", "Daily")
        Backend.click(profile, "Daily")
        val next = Backend.nextStartedActivity()
        assertEquals(TaskActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val taskActivity = Robolectric.buildActivity(TaskActivity::class.java, next).setup()
        val view = taskActivity.get().window.decorView
        Backend.idleUntil { Backend.texts(view).containsAll(listOf("100", "Clock-In", "Read for 30 minutes", "Recharge once")) }
        Backend.click(view, "DAY 1")
        // The check-in's reward dialog opens in its own window; the wallet shows the balance grown by day 1's 30 coins.
        Backend.idleFor(2000)
        taskActivity.pause().stop()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, Intent()).setup().get()
        Backend.idleUntil { Backend.texts(wallet.window.decorView).containsAll(listOf("130", "Check-in reward", "+30")) }
    }
}
