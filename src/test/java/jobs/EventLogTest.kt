package jobs

import android.content.Intent
import com.britevo.comics.activity.DetailActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What the user does is logged to the backend: opening a comic's detail sends its bookinfo_show event with the comic's id. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EventLogTest : JobTest() {
    @Test
    fun openingADetailIsLogged() {
        FirebaseAuth.getInstance().signInAnonymously()
        Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", "m1")).setup()
        Backend.idleUntil {
            synchronized(Backend.server) {
                Backend.server.events.any { it.get("eventName")?.asString == "bookinfo_show" && it.getAsJsonObject("data")?.get("bookId")?.asString == "m1" }
            }
        }
    }
}
