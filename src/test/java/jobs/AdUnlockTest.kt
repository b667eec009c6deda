package jobs

import ads.RewardedAdLoader
import app.comics.UserViewModel
import com.britevo.comics.viewmodel.UserState
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An ad chapter opens locked in the reader, and watching the rewarded ad unlocks its pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdUnlockTest : JobTest() {
    @Test
    fun anAdChapterUnlocksAfterTheAd() {
        FirebaseAuth.getInstance().signInAnonymously()
        val reader = Backend.openReader("m1", "Act 4")
        val view = reader.window.decorView
        Backend.idleUntil { "Watch an ad to unlock" in Backend.texts(view) }
        // The button checks the day's ad unlocks left, which the app loads from the backend meanwhile.
        val user = KoinPlatform.getKoin().get<UserViewModel>()
        Backend.idleUntil { (user.userState.value as UserState).advtRemainedTimes > 0 }
        // and the rewarded ad, which the reader starts loading when it opens, must be there to show.
        Backend.idleUntil { RewardedAdLoader.rewardedAd != null }
        Backend.click(view, "Watch an ad to unlock")
        Backend.idleUntil { "Watch an ad to unlock" !in Backend.texts(view) && reader.viewModel.getComicState().value.size == 4 }
    }
}
