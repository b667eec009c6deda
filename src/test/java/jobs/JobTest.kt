package jobs

import app.init.AppInitializer
import com.android.vending.billing.InAppBillingService
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** What every job test shares: the backend stand-in, frames from the clock, and a new process for each test. */
abstract class JobTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.url
        }
    }

    /**
     * Frames come from the clock, as on a device, so endless animations don't hold the looper; and
     * toasts work, as the splash's start step makes them on a device (tests open pages past it).
     */
    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
        runBlocking { AppInitializer.Toast.initialize(RuntimeEnvironment.getApplication()) }
    }

    /** The Play Store's billing service, which Android would find installed (stubs/com/android/vending). */
    @Before
    fun playStore() {
        val app = RuntimeEnvironment.getApplication()
        InAppBillingService.install { query, info, bind, binder ->
            shadowOf(app.packageManager).addResolveInfoForIntent(query, info)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, binder)
        }
    }

    /**
     * What the app throws and doesn't catch ends it on a device: on the main thread (a coroutine on
     * Dispatchers.Main hands it to the thread's handler, not to the test) as on its background threads.
     * Each is recorded, and the test fails with it at its next wait or at its end.
     */
    @Before
    fun crashes() {
        Backend.crashes.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> Backend.crashes.add(e) }
    }

    @After
    fun noCrash() = Backend.checkNoCrash()

    /** Each test gets a new application, as each start of the app is a new process. */
    @After
    fun stop() {
        stopKoin()
        AppInitializer.entries.forEach { it.done = false }
    }
}
