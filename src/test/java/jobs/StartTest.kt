package jobs

import app.comics.ComicDataViewModel
import app.util.PreferenceStore
import com.britevo.comics.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** J1/J2: the application starts, and the splash screen shows a featured comic that the backend serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.url
        }
    }

    @Test
    fun splashShowsAFeaturedComicFromTheServer() {
        ShadowChoreographer.setPaused(true)
        // The first start fetches the featured comics through the app's own API client and caches them.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Backend.idleUntil { PreferenceStore.getInstance("").getString("comic_data") != null }
        // The next start shows one of them.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val vm = splash.viewModel.value as ComicDataViewModel
        Backend.idleUntil { vm.dataState.value != null }
        assertTrue(vm.dataState.value!!.name in setOf("Harbor Lights", "Iron Petal"))
    }
}
