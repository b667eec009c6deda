/*
 * Entry point for analytics. reportEvent gathers per-event, device and app suppliers and launches
 * an EventParamsReporter on the IO dispatcher. That reporter builds the parameter map and hands it
 * to FirebaseEventLogger. track and its aliases adapt positional vararg calls to reportEvent's
 * named parameters, and the FirebaseAnalytics instance created lazily here is shared with the
 * logger.
 */
package app.logging

import util.ActivityTracker as AppInfoSupplier
import org.koin.core.qualifier.named
import com.facebook.appevents.i
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers as r0_2

/**
 * All work launched here uses r0_2.IO as its context.
 */
object EventTracker: CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = r0_2.IO

    /**
     * Evaluated once, when the object is first initialized; prefix returns this same value.
     */
    val prefsWrapKey: Any? = i.r(String::class.java, named("buildFlavor"), 4)

    /**
     * Created on first use and reused by every FirebaseEventLogger call.
     */
    val analyticsLazy = lazy { FirebaseAnalytics.getInstance(AppInfoSupplier.getContext()) }

    // eventNamePrefix is accepted but not part of the reported parameters.
    fun reportEvent(
        eventName: String,
        eventNamePrefix: () -> String = { "" },
        userId: () -> String? = { com.google.firebase.auth.FirebaseAuth.getInstance().getUid() },
        bookId: () -> String? = { null },
        bookName: () -> String? = { null },
        chapterId: () -> Int? = { null },
        chapterName: () -> String? = { null },
        tabId: () -> String? = { null },
        tabName: () -> String? = { null },
        taskId: () -> String? = { null },
        taskName: () -> String? = { null },
        genres: () -> List<String>? = { null },
        type: () -> String? = { null },
        title: () -> String? = { null },
        signDay: () -> String? = { null },
        pkName: () -> String? = { AppInfoSupplier.getPackageName() },
        vCode: () -> String? = { AppInfoSupplier.versionCode().toString() },
        vName: () -> String? = { AppInfoSupplier.versionName() },
        gaid: () -> String? = { app.device.DeviceIds.getGaid() },
        drmId: () -> String? = { app.device.DeviceIds.drmId.value },
        gmsState: () -> String? = { com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppInfoSupplier.getContext()).toString() },
        timestamp: () -> String? = { System.currentTimeMillis().toString() },
        builder: ((AnalyticsEvent) -> Unit)? = null,
    ) {
        // Returns at once. Defaults such as timestamp, gaid and gmsState are lambdas that run
        // later on an IO thread, so the timestamp records when the reporter runs, not when
        // reportEvent was called.
        launch {
            EventParamsReporter(
                eventName = eventName,
                userId = userId,
                bookId = bookId,
                bookName = bookName,
                chapterId = chapterId,
                chapterName = chapterName,
                tabId = tabId,
                tabName = tabName,
                taskId = taskId,
                taskName = taskName,
                genres = genres,
                type = type,
                title = title,
                signDay = signDay,
                pkName = pkName,
                vCode = vCode,
                vName = vName,
                gaid = gaid,
                drmId = drmId,
                gmsState = gmsState,
                timestamp = timestamp,
                builder = builder,
            ).invoke(this)
        }
    }
    /** Event-name prefix: the build flavour read once from the preferences. */
    val prefix: Any? get() = prefsWrapKey

    /**
     * [reportEvent] in the positional form its callers use: suppliers in reportEvent's order from
     * userId to signDay (null for the default), optionally followed by the defaults mask (an Int).
     */
    @JvmStatic
    fun track(eventName: String, vararg args: Any?) {
        @Suppress("UNCHECKED_CAST")
        val s = args.filter { it !is Int }.map { it as (() -> Any?)? }
        // Wraps the supplier at index i so its result becomes text; a missing or null slot yields
        // a supplier of null, which leaves that key out.
        fun str(i: Int): () -> String? = s.getOrNull(i)?.let { f -> { f()?.toString() } } ?: { null }
        // Slots past index 12 are ignored, and pkName through timestamp always take reportEvent's
        // defaults.
        reportEvent(
            eventName,
            userId = s.getOrNull(0)?.let { f -> { f()?.toString() } } ?: { com.google.firebase.auth.FirebaseAuth.getInstance().getUid() },
            bookId = str(1),
            bookName = str(2),
            chapterId = s.getOrNull(3)?.let { f -> { (f() as? Number)?.toInt() } } ?: { null },
            chapterName = str(4),
            tabId = str(5),
            tabName = str(6),
            taskId = str(7),
            taskName = str(8),
            genres = s.getOrNull(9)?.let { f -> { (f() as? List<*>)?.map { it.toString() } } } ?: { null },
            type = str(10),
            title = str(11),
            signDay = str(12),
        )
    }

    /**
     * trackEvent, logEvent and log forward their arguments unchanged to track.
     */
    @JvmStatic
    fun trackEvent(eventName: String, vararg args: Any?) = track(eventName, *args)

    @JvmStatic
    fun logEvent(eventName: String, vararg args: Any?) = track(eventName, *args)

    @JvmStatic
    fun log(eventName: String, vararg args: Any?) = track(eventName, *args)
}
