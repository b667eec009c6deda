/*
 * The program's start under Robolectric, doing the Android host's part and nothing more: the
 * application that the manifest names, then the launcher activity, as Android would start them.
 * It prints the texts that the screen shows and saves a screenshot to target/start.png.
 * First it runs the backend stand-in (stubs/server) on loopback and points the app's own domain
 * setting (the Firestore document adminUrl/urlName) at it.
 * Not a test: the README's start command runs it (`-Dtest=Start`); the normal test run skips it.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import com.android.vending.billing.InAppBillingService
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ComicsServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            val url = ComicsServer(System.getProperty("server.data", "stubs/server/data.json")).start(Integer.getInteger("server.port", 0))
            System.setProperty("firestore.adminUrl.urlName", url)
            println("server: $url")
        }
    }

    @Test
    fun start() {
        // Frames come from the clock, as on a device: screens with endless animations (progress
        // indicators) would otherwise keep the looper busy at one instant forever.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // The Play Store's billing service, which Android would find installed (stubs/com/android/vending).
        InAppBillingService.install { query, info, bind, binder ->
            shadowOf(app.packageManager).addResolveInfoForIntent(query, info)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, binder)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        var activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup().get()
        val seconds = System.getProperty("start.seconds", "10").toLong()
        run(seconds)
        // Starts the activities that the app starts, as Android would (the last one is shown).
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            println("activity: ${activity.javaClass.name} started ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            run(seconds)
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(activity.window, bitmap, { }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
        // After the screenshot: Compose lays out lazy lists' new items when it draws.
        println("activity: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    /** Runs the main looper for [seconds] of real time, so the app's timers and network calls run as on a device. */
    private fun run(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
