package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.britevo.comics.activity.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** J3: each bottom tab of the main screen opens its own page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainTabsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.url
        }
    }

    @Test
    fun eachBottomTabOpensItsPage() {
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        val tab = { text: String -> Backend.nodes(view).lastOrNull { n -> n.config.contains(SemanticsActions.OnClick) && Backend.nodes(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } } }
        for ((name, shows) in listOf("Premium" to "JOIN PREMIUM", "Library" to "Favorites", "Profile" to "My wallet", "Discover" to "Love Stories")) {
            Backend.idleUntil { tab(name) != null }
            tab(name)!!.config[SemanticsActions.OnClick].action!!.invoke()
            Backend.idleUntil { shows in Backend.texts(view) }
        }
    }
}
