package jobs

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.prefs.DebugPrefs
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo

/** J40: the debug switch vpnFlagOverride wins over the device's VPN state, so with it off no region card shows on a VPN. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DebugSwitchTest : JobTest() {
    @Test
    fun theVpnOverrideWins() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED))
        GlobalContext.get().get<DebugPrefs>().vpnFlagOverrideItem.value = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = Backend.nextStartedActivity()
        splash.pause().stop()
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Backend.idleUntil { "Love Stories" in Backend.texts(home.window.decorView) }
        Backend.idleFor(2000)
        assertNull(Backend.dialog("This service is not available in your region"))
    }
}
