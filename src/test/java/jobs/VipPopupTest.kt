/*
 * Starts home for a signed-in guest and waits for the VIP dialog. It follows Join Premium, then
 * destroys home and starts it again to check that the dialog does not come back.
 */
package jobs

import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.PremiumActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home's VIP pop-up for a user without VIP leads to the premium page, and shows once a day. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VipPopupTest : JobTest() {
    @Test
    fun thePopupLeadsToPremiumOnceADay() {
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        Backend.idleUntil { Backend.dialog("EXCLUSIVE PRIVILEGE") != null }
        // Clears the activities started while home came up, so the next one read is the one that
        // Join Premium starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Backend.click(Backend.dialog("EXCLUSIVE PRIVILEGE")!!, "Join Premium")
        assertEquals(PremiumActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
        // The click must also close the dialog, not only open the premium page.
        Backend.idleUntil { Backend.dialog("EXCLUSIVE PRIVILEGE") == null }
        // Destroying home, not only stopping it, makes the second start a new activity that
        // decides again whether to show the pop-up.
        home.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Three seconds of idle give the new home time to show the dialog; its absence then shows
        // that it is not shown twice in a day.
        Backend.idleFor(3000)
        assertNull(Backend.dialog("EXCLUSIVE PRIVILEGE"))
    }
}
