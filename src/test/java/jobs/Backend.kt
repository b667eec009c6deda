package jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.billing.BillingManager
import app.comics.PurchaseIdle
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.RechargeActivity
import com.britevo.comics.activity.WalletActivity
import com.britevo.comics.activity.SplashActivity
import java.time.Duration
import java.util.Collections
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import server.ComicsServer

/** Runs the backend stand-in once for the test JVM and points the app's domain setting at it. */
object Backend {
    /** The backend stand-in; a test may change its data before the app asks. */
    val server by lazy { ComicsServer("stubs/server/data.json") }

    val url: String by lazy {
        server.start(0).also { System.setProperty("firestore.adminUrl.urlName", it) }
    }

    /** What the app threw and no one caught since the test began, on any of its threads (JobTest records it). */
    val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    /** Fails with what the app threw and no one caught (once), as a device ends the app then. */
    fun checkNoCrash() {
        val crash = synchronized(crashes) { crashes.firstOrNull().also { crashes.clear() } } ?: return
        throw AssertionError("the app crashed: $crash", crash)
    }

    /** Lets the main looper and the app's background work run until [done] holds (at most 20 s); the app must not crash meanwhile. */
    fun idleUntil(done: () -> Boolean) {
        // Frames come from the clock, as on a device, so endless animations don't hold the looper.
        ShadowChoreographer.setPaused(true)
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            checkNoCrash()
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The semantics nodes of the Compose views under [view], each before its children. */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The texts that the Compose views under [view] show, once it has been drawn, as a device draws
     * every frame (Compose lays out lazy lists' new items when it draws).
     */
    fun texts(view: View): List<String> = view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))).let { nodes(view) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** The innermost clickable node under [view] that shows [text]. */
    fun clickable(view: View, text: String): SemanticsNode? = nodes(view).lastOrNull { n ->
        n.config.contains(SemanticsActions.OnClick) && nodes(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
    }

    /** Taps [node] as a user would (its click action); a disabled control can't be tapped. */
    fun click(node: SemanticsNode) {
        check(!node.config.contains(SemanticsProperties.Disabled)) { "tapped a disabled control" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the innermost clickable node under [view] that shows [text]. */
    fun click(view: View, text: String) = click(clickable(view, text)!!)

    /** Opens the main screen's bottom tab [name] under [view], once it is there, and waits until the tab shows [shows]. */
    fun openTab(view: View, name: String, shows: String) {
        idleUntil { clickable(view, name) != null }
        click(view, name)
        idleUntil { shows in texts(view) }
    }

    /** Taps the button under [view] whose icon is described as [description]. */
    fun clickIcon(view: View, description: String) {
        var node = nodes(view).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == description }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        click(node)
    }

    /** Puts the device on a VPN, as the app's connectivity check sees it. */
    fun connectVpn() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The start as the user goes through it: the splash, then the main screen that it opens. */
    fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = nextStartedActivity()
        splash.pause().stop()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The window of the shown dialog that shows [text], or null while there is none. */
    fun dialog(text: String): View? = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { text in texts(it) }

    /** Lets the app run for [millis] of real time. */
    fun idleFor(millis: Long) {
        val start = System.currentTimeMillis()
        idleUntil { System.currentTimeMillis() - start > millis }
    }

    /**
     * Opens comic [mangaId]'s detail page, taps [label] there (a chapter or "Read now") and opens
     * the reader that it starts; [check] sees the reader's intent first.
     */
    fun openReader(mangaId: String, label: String, check: (Intent) -> Unit = {}): ComicsReaderActivity {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("mangaId", mangaId)).setup()
        idleUntil { label in texts(detail.get().window.decorView) }
        click(detail.get().window.decorView, label)
        val next = nextStartedActivity()
        check(next)
        detail.pause().stop()
        return Robolectric.buildActivity(ComicsReaderActivity::class.java, next).setup().get()
    }

    /**
     * Steps on to the next chapter as the reader's user does, once the reader shows its chapter
     * (no load under way, and the page list has said which chapter is on screen): a tap in the
     * middle of the page shows the bars, and the bottom bar's Next chapter.
     */
    fun nextChapter(reader: ComicsReaderActivity) {
        showReaderBars(reader)
        val view = reader.window.decorView
        idleUntil { clickable(view, "Next chapter") != null }
        click(view, "Next chapter")
    }

    /** Once the reader shows its chapter, a tap in the middle of the page, which shows the bars. */
    fun showReaderBars(reader: ComicsReaderActivity) {
        idleUntil { reader.viewModel.getRecommendState().value == PurchaseIdle && reader.viewModel.chapterIndexState.intValue != -1 }
        val view = reader.window.decorView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0))
        }
    }

    /** Opens the recharge page as the user reaches it (Profile tab, Wallet, Top-up) and gives its window. */
    fun openRecharge(): View {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        openTab(home.get().window.decorView, "Profile", "Wallet")
        click(home.get().window.decorView, "Wallet")
        val toWallet = nextStartedActivity()
        assertEquals(WalletActivity::class.java.name, toWallet.component!!.className)
        home.pause().stop()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, toWallet).setup()
        idleUntil { "Top-up" in texts(wallet.get().window.decorView) }
        click(wallet.get().window.decorView, "Top-up")
        val toRecharge = nextStartedActivity()
        assertEquals(RechargeActivity::class.java.name, toRecharge.component!!.className)
        wallet.pause().stop()
        return Robolectric.buildActivity(RechargeActivity::class.java, toRecharge).setup().get().window.decorView
    }

    /** Whether the store has refused a purchase since this call: the billing manager's error callback, which still runs. */
    fun billingRefusal(): () -> Boolean {
        val billing = GlobalContext.get().get<BillingManager>()
        val listener = billing.errorCallback
        var refused = false
        billing.errorCallback = { refused = true; listener?.invoke() }
        return { refused }
    }

    /** The next activity that the app starts, once it has started one. */
    fun nextStartedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        idleUntil { next = app.nextStartedActivity; next != null }
        return next!!
    }
}
