/*
 * Opens Home, waits for the banner module's Rewards link, taps it and checks that the started
 * activity is TaskActivity. The task page itself is never built.
 */
package jobs

import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home banner module's quick links open their pages (Rewards: the task page). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuickLinksTest : JobTest() {
    @Test
    fun rewardsOpensTheTaskPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        // The link only shows once the home modules arrive from the backend, so the tap waits for
        // its text.
        Backend.idleUntil { "Rewards" in Backend.texts(view) }
        Backend.click(view, "Rewards")
        assertEquals(TaskActivity::class.java.name, Backend.nextStartedActivity().component!!.className)
    }
}
