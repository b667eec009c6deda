package jobs

import app.prefs.DebugPrefs
import org.junit.Assert.assertNull
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The debug switch vpnFlagOverride wins over the device's VPN state, so with it off no region card shows on a VPN. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DebugSwitchTest : JobTest() {
    @Test
    fun theVpnOverrideWins() {
        Backend.connectVpn()
        GlobalContext.get().get<DebugPrefs>().vpnFlagOverrideItem.value = false
        // A returning user, as in RegionBlockTest, whose region alert would otherwise reach home.
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Backend.startApp()
        Backend.idleUntil { "Love Stories" in Backend.texts(home.window.decorView) }
        Backend.idleFor(2000)
        assertNull(Backend.dialog("This service is not available in your region"))
    }
}
