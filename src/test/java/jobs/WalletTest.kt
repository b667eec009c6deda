/*
 * Signs in anonymously, buys chapter 5 of m1 with coins through the backend, then opens the wallet
 * card on MainActivity's Profile tab and checks that WalletActivity is the activity started. It
 * builds that activity from the started intent and waits until the screen texts show the balance,
 * the records and the unlock list.
 */
package jobs

import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.WalletActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** The Profile tab's wallet card opens the wallet: the balance, and under Unlock records the chapters bought with coins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletTest : JobTest() {
    @Test
    fun walletShowsBalanceAndUnlockRecords() {
        // Sign-in comes first because the purchase URL below carries the signed-in uid.
        FirebaseAuth.getInstance().signInAnonymously()
        // The user has bought chapter 5 of Harbor Lights for 30 of their 100 coins.
        URL(Backend.url + "buyChapter?uid=${FirebaseAuth.getInstance().uid}&mangaId=m1&chapterIdx=5&buyType=coins").readText()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.openTab(view, "Profile", "Wallet")
        Backend.click(view, "Wallet")
        val next = Backend.nextStartedActivity()
        assertEquals(WalletActivity::class.java.name, next.component!!.className)
        // The home activity is paused and stopped before the wallet is built, so only the wallet
        // is in the foreground.
        home.pause().stop()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, next).setup().get().window.decorView
        // 70 is the 100 coins minus the 30 spent. idleUntil keeps waiting until these texts appear
        // instead of checking once.
        Backend.idleUntil { Backend.texts(wallet).containsAll(listOf("My balance", "70", "All records", "Chapter unlock", "-30")) }
        Backend.click(wallet, "All records")
        Backend.idleUntil { "Unlock records" in Backend.texts(wallet) }
        Backend.click(wallet, "Unlock records")
        // "[5]" matches chapterIdx=5 in the purchase above.
        Backend.idleUntil { Backend.texts(wallet).containsAll(listOf("Harbor Lights", "Purchased chapters", "[5]", "-30", "70 left")) }
    }
}
