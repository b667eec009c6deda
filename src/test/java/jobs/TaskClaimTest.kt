package jobs

import android.content.Intent
import app.comics.ClaimRewardRunner
import app.comics.RewardAdViewModel
import app.ui.ActionLambda
import com.britevo.comics.activity.TaskActivity
import com.britevo.comics.activity.WalletActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A finished task shows Claim on the task page; claiming adds its coins once, which the wallet records, and a second claim is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TaskClaimTest : JobTest() {
    @Test
    fun aFinishedTaskIsClaimedOnce() {
        FirebaseAuth.getInstance().signInAnonymously()
        // The rewarded ad's callback: the user has watched one ad today.
        ActionLambda(17)()
        val view = Robolectric.buildActivity(TaskActivity::class.java, Intent()).setup().get().window.decorView
        Backend.idleUntil { Backend.texts(view).containsAll(listOf("100", "Watch an ad", "Claim")) }
        Backend.click(view, "Claim")
        Backend.idleUntil { "105" in Backend.texts(view) && ShadowToast.getTextOfLatestToast() == "Reward claimed" }
        runBlocking { ClaimRewardRunner(GlobalContext.get().get<RewardAdViewModel>(), "other_video1", "other", null)(this) }
        assertEquals("Failed to receive. Try again later.", ShadowToast.getTextOfLatestToast())
        Backend.idleFor(500)
        assertEquals("105", Backend.texts(view).first { it.all(Char::isDigit) && it != "0" })
        // The wallet's records show the task's reward.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, Intent()).setup().get()
        Backend.idleUntil { Backend.texts(wallet.window.decorView).containsAll(listOf("Task reward", "+5")) }
    }
}
