package jobs

import androidx.compose.ui.semantics.SemanticsActions
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.RankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** "More" on the Premium tab's free comics opens the rankings list with those comics, ranked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RankingTest : JobTest() {
    @Test
    fun premiumFreeComicsMoreOpensTheirRanking() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = home.get().window.decorView
        Backend.idleUntil { Backend.clickable(view, "Premium") != null }
        Backend.click(view, "Premium")
        Backend.idleUntil { Backend.texts(view).let { "JOIN PREMIUM" in it && "New Releases" !in it } }
        // The free comics come once billing has connected: the list's third item, below the plan card.
        Backend.idleUntil {
            Backend.nodes(view).firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) }
                ?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(2) }
            "More" in Backend.texts(view)
        }
        val texts = Backend.texts(view)
        val comics = texts.subList(texts.indexOf("More") + 1, texts.indexOf("Discover"))
        assertTrue(comics.isNotEmpty())
        // The section's "More" text, then its button.
        val nodes = Backend.nodes(view)
        Backend.click(nodes.drop(nodes.indexOfFirst { it.config.toString().contains("Text : [More]") }).first { it.config.contains(SemanticsActions.OnClick) })
        val next = Backend.nextStartedActivity()
        assertEquals(RankingActivity::class.java.name, next.component!!.className)
        home.pause().stop()
        val ranking = Robolectric.buildActivity(RankingActivity::class.java, next).setup().get()
        Backend.idleUntil { Backend.texts(ranking.window.decorView).containsAll(comics + "Premium free comic") }
        // Each comic under its rank, in the section's order.
        val shown = Backend.texts(ranking.window.decorView)
        comics.forEachIndexed { i, name -> assertEquals("${i + 1}", shown[shown.indexOf(name) - 1]) }
    }
}
