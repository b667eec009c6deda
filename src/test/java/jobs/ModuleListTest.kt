package jobs

import androidx.compose.ui.semantics.SemanticsActions
import com.britevo.comics.activity.ListActivity
import com.britevo.comics.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** "More" on a home module opens the list page with the module's title and its comics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ModuleListTest : JobTest() {
    @Test
    fun moreOnAModuleOpensItsComicsList() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.idleUntil { "More" in Backend.texts(view) }
        // The module's header: its "More" text, then the button beside it.
        val nodes = Backend.nodes(view)
        val text = nodes.indexOfFirst { it.config.toString().contains("Text : [More]") }
        Backend.click(nodes.drop(text).first { it.config.contains(SemanticsActions.OnClick) })
        val next = Backend.nextStartedActivity()
        assertEquals(ListActivity::class.java.name, next.component!!.className)
        // The module's title and first books, as the router hands them on.
        val names = Regex("\"name\":\"([^\"]+)\"").findAll(next.getStringExtra("list")!!).map { it.groupValues[1] }.toList()
        assertTrue(names.isNotEmpty())
        home.pause().stop()
        val list = Robolectric.buildActivity(ListActivity::class.java, next).setup().get()
        Backend.idleUntil { Backend.texts(list.window.decorView).containsAll(names + next.getStringExtra("title")) }
    }
}
