package jobs

import ads.RewardedAdLoader
import app.comics.UserViewModel
import com.britevo.comics.viewmodel.UserState
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The ad unlock rule: a watched ad uses one of the day's ad unlocks, and once they are used up watching an ad is refused with the code's message and the chapter stays locked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdQuotaTest : JobTest() {
    private val quota = Backend.server.data.get("adQuota")

    @Test
    fun adUnlocksPastTheQuotaAreRefused() {
        // One ad unlock a day; chapters 4 and 5 of m4 are ad chapters.
        Backend.server.data.add("adQuota", JsonPrimitive(1))
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m4", "Act 4")
        val view = reader.window.decorView
        val user = KoinPlatform.getKoin().get<UserViewModel>()
        Backend.idleUntil { "Watch an ad to unlock" in Backend.texts(view) && (user.userState.value as UserState).advtRemainedTimes == 1 && RewardedAdLoader.rewardedAd != null }
        Backend.click(view, "Watch an ad to unlock")
        Backend.idleUntil { "Watch an ad to unlock" !in Backend.texts(view) && reader.viewModel.getComicState().value.any { it.chapterIdx == 4 } }
        // The watched ad used the day's one unlock, so chapter 5's ad is refused.
        Backend.nextChapter(reader)
        Backend.idleUntil { "Watch an ad to unlock" in Backend.texts(view) }
        Backend.click(view, "Watch an ad to unlock")
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "Today's AD unlock count has been used up" }
        assertTrue("Watch an ad to unlock" in Backend.texts(view))
    }

    @After
    fun quota() {
        Backend.server.data.add("adQuota", quota)
    }
}
