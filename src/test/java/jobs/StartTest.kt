package jobs

import app.comics.ComicDataViewModel
import app.util.PreferenceStore
import com.britevo.comics.activity.AuthorActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.SplashActivity
import com.wyjson.router.GoRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The application starts, and the splash screen shows a featured comic that the backend serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest : JobTest() {
    @Test
    fun splashShowsAFeaturedComicFromTheServer() {
        // The first start fetches the featured comics through the app's own API client and caches them.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Backend.idleUntil { PreferenceStore.getInstance("").getString("comic_data") != null }
        // The next start shows one of them.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val vm = splash.viewModel.value as ComicDataViewModel
        Backend.idleUntil { vm.dataState.value != null }
        assertTrue(vm.dataState.value!!.name in setOf("Harbor Lights", "Iron Petal"))
    }

    @Test
    fun skipOnTheSplashOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The skip button: the innermost clickable that shows the countdown.
        val skip = { Backend.clickable(splash.window.decorView, "3") }
        Backend.idleUntil { skip() != null }
        Backend.click(skip()!!)
        val clicked = System.currentTimeMillis()
        val next = Backend.nextStartedActivity()
        // Before the countdown (3 s) would have opened it.
        assertTrue(System.currentTimeMillis() - clicked < 2500)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aRouteOpensItsActivityWithItsExtrasInjected() {
        // As from the detail screen: an activity is on top when the author page is opened.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val request = GoRouter.build("/pages/author")
        request.extras.putString("authorId", "a7")
        request.extras.putString("authorName", "Mira Sol")
        request.navigation()
        // Home opens beneath it first, as MainActivity isn't running yet.
        val started = mutableListOf<String>()
        Backend.idleUntil { shadowOf(from).nextStartedActivity?.let { started += it.component!!.className }; started.size == 2 }
        assertEquals(setOf(MainActivity::class.java.name, AuthorActivity::class.java.name), started.toSet())
        val intent = Intent().setClassName(from, AuthorActivity::class.java.name).putExtras(request.extras)
        val author = Robolectric.buildActivity(AuthorActivity::class.java, intent).create().get()
        assertEquals("a7" to "Mira Sol", author.authorId to author.authorName)
    }
}
