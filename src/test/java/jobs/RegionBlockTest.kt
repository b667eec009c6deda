package jobs

import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** On a VPN the A/B request says so, the backend answers with the region alert, and home shows the service-unavailable card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegionBlockTest : JobTest() {
    @Test
    fun onAVpnHomeShowsTheRegionCard() {
        Backend.connectVpn()
        // A returning user, as in AgeConfirmTest: the A/B answer with the alert then reaches home last.
        FirebaseAuth.getInstance().signInAnonymously()
        Backend.startApp()
        Backend.idleUntil { Backend.dialog("This service is not available in your region") != null }
    }
}
