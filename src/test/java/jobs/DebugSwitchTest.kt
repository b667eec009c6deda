package jobs

import android.content.Intent
import app.prefs.DebugPrefs
import com.britevo.comics.activity.DetailActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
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

/** With the debug switch logApiInfo on, each exchange is logged; a body with a lone % sign or a + goes to the log as it came. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ApiLogSwitchTest : JobTest() {
    @Test
    fun aBodyWithAPercentSignIsLogged() {
        FirebaseAuth.getInstance().signInAnonymously()
        GlobalContext.get().get<DebugPrefs>().logApiInfoItem.value = true
        Backend.server.data.getAsJsonArray("comics")[0].asJsonObject.addProperty("description", "100% free, 1+1 a day.")
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup().get()
        Backend.idleUntil { "100% free, 1+1 a day." in Backend.texts(detail.window.decorView) }
        assertTrue(ShadowLog.getLogsForTag("AppLog").any { "100% free, 1+1 a day." in it.msg })
    }
}
