/*
 * Checks the /pages/home/more route. With Home running, GoRouter navigation must start
 * MoreActivity. That intent, given to a newly built activity, must then show the backend's group
 * titles and comics.
 */
package jobs

import android.content.Intent
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.MoreActivity
import com.wyjson.router.GoRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** /pages/home/more opens the "more" page with the backend's comic groups. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MorePageTest : JobTest() {
    @Test
    fun theMorePageShowsTheComicGroups() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        GoRouter.build("/pages/home/more").navigation()
        val next = Backend.nextStartedActivity()
        assertEquals(MoreActivity::class.java.name, next.component!!.className)
        // Home is paused and stopped, as it would be beneath the new page, before the more page is
        // built from the captured intent.
        home.pause().stop()
        val more = Robolectric.buildActivity(MoreActivity::class.java, next).setup().get()
        Backend.idleUntil { Backend.texts(more.window.decorView).containsAll(listOf("News", "Romantic", "Passionate", "Harbor Lights", "Glass Crown")) }
    }
}
