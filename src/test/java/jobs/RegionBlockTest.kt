package jobs

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo

/** J34: on a VPN the A/B request says so, the backend answers with the region alert, and home shows the service-unavailable card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegionBlockTest : JobTest() {
    @Test
    fun onAVpnHomeShowsTheRegionCard() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = Backend.nextStartedActivity()
        splash.pause().stop()
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        Backend.idleUntil { Backend.dialog("This service is not available in your region") != null }
    }
}
