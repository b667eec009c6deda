package jobs

import android.view.View
import com.britevo.comics.activity.MoreActivity
import com.britevo.comics.activity.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The backend's notice for a page shows as a banner over it (by the user's A/B group), and a tap opens the notice's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoticeTest : JobTest() {
    @Test
    fun homesNoticeOpensItsPage() {
        Backend.startApp()
        // The banner is a popup window of its own.
        val manager = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
        @Suppress("UNCHECKED_CAST")
        fun windows() = manager.javaClass.getMethod("getWindowViews").invoke(manager) as List<View>
        val notices = mapOf("Welcome! New chapters every week." to MoreActivity::class.java, "Check in daily for free coins." to TaskActivity::class.java)
        var banner: View? = null
        Backend.idleUntil { banner = windows().firstOrNull { w -> Backend.texts(w).any { it in notices } }; banner != null }
        val text = Backend.texts(banner!!).first { it in notices }
        Backend.click(banner!!, text)
        assertEquals(notices[text]!!.name, Backend.nextStartedActivity().component!!.className)
    }
}
