package app.logging

import app.actions.AppInfoSupplier
import app.keys.PrefKeys
import com.facebook.appevents.i
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ti.r0_2

/**
 * All work launched here uses r0_2.c as its context.
 */
object EventTracker: CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = r0_2.c

    /**
     * Evaluated once, when the object is initialized.
     */
    val prefsWrapKey: Any? = i.r(String::class.java, PrefKeys.stringKey("buildFlavor"), 4)

    /**
     * AppInfoSupplier.context is read on first access, so it must be set before the first event is
     * logged.
     */
    val analyticsLazy = lazy { FirebaseAnalytics.getInstance(AppInfoSupplier.context) }

    // eventNamePrefix is accepted but not part of the reported parameters.
    fun reportEvent(
        eventName: String,
        eventNamePrefix: () -> String = { "" },
        userId: () -> String? = { DebugKV.value?.username },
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
        pkName: () -> String? = { AppInfoSupplier.context.packageName },
        vCode: () -> String? = VersionCodeProvider,
        vName: () -> String? = VersionCodeNameProvider,
        gaid: () -> String? = { AppInfoSupplier.gaid },
        drmId: () -> String? = { AppInfoSupplier.drmId },
        gmsState: () -> String? = { AppInfoSupplier.gmsState },
        timestamp: () -> String? = { System.currentTimeMillis().toString() },
        builder: ((AnalyticsEvent) -> Unit)? = null,
    ) {
        // The defaults are lambdas evaluated later inside this coroutine. The timestamp therefore
        // records when the reporter runs, not when reportEvent was called.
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
}
