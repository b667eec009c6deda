package jobs

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.ComicsServer

/** Runs the backend stand-in once for the test JVM and points the app's domain setting at it. */
object Backend {
    val url: String by lazy {
        ComicsServer("stubs/server/data.json").start(0).also { System.setProperty("firestore.adminUrl.urlName", it) }
    }

    /** Lets the main looper and the app's background work run until [done] holds (at most 20 s). */
    fun idleUntil(done: () -> Boolean) {
        // Frames come from the clock, as on a device, so endless animations don't hold the looper.
        ShadowChoreographer.setPaused(true)
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
