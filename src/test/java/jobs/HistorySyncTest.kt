package jobs

import android.content.Intent
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.MainActivity
import com.google.firebase.auth.FirebaseAuth
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A comic read on another device (its position kept by the backend) shows in the Library's History once the app syncs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistorySyncTest : JobTest() {
    @Test
    fun theBackendsHistoryShowsInTheLibrary() {
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().uid
        // Read elsewhere: the backend keeps the position; here the comic was only looked at.
        URL(Backend.url + "addHistory?uid=$uid&mangaId=m4&chapterNum=2&imgNum=1").readText()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m4")).setup()
        Backend.idleUntil { "Night Courier" in Backend.texts(detail.get().window.decorView) }
        detail.pause().stop().destroy()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = home.window.decorView
        Backend.openTab(view, "Library", "History")
        Backend.click(view, "History")
        Backend.idleUntil { "Night Courier" in Backend.texts(view) }
    }
}
