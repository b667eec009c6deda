package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.AboutActivity
import com.britevo.comics.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J30: the Profile bar's About us opens the about page with the app's slogan and version. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AboutTest : JobTest() {
    @Test
    fun aboutUsShowsTheVersion() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.idleUntil { Backend.clickable(view, "Profile") != null }
        Backend.click(view, "Profile")
        Backend.idleUntil { "Feedback" in Backend.texts(view) }
        var icon = Backend.nodes(view).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "About us" }
        while (icon.config.getOrNull(SemanticsActions.OnClick) == null) icon = icon.parent!!
        Backend.click(icon)
        val next = Backend.nextStartedActivity()
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val about = Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
        Backend.idleUntil { Backend.texts(about.window.decorView).containsAll(listOf("Comics for every moment", "1.0 - 1")) }
    }
}
