package jobs

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J34: on a VPN the A/B request says so, the backend answers with the region alert, and home shows the service-unavailable card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegionBlockTest : JobTest() {
    @Test
    fun onAVpnHomeShowsTheRegionCard() {
        Backend.connectVpn()
        Backend.startApp()
        Backend.idleUntil { Backend.dialog("This service is not available in your region") != null }
    }
}
