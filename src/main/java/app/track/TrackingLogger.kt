/*
 * Gives tracking a shared scope on the IO dispatcher and turns one event's field lambdas into
 * named pairs for EventTracker.logEvent; track itself launches nothing in that scope.
 */
package app.track

import app.eventlog.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The scope tracking events are sent in, and the tracking of one event from its field lambdas. */
object TrackingLogger : CoroutineScope {
    /**
     * With a SupervisorJob, one failed child does not cancel the scope or its other children.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Every field is a lambda that defaults to null. All of them are called on the caller's
     * thread, in the listed order, while the arguments to logEvent are built.
     */
    fun track(
        eventName: String,
        userId: () -> Any? = { null },
        bookId: () -> Any? = { null },
        bookName: () -> Any? = { null },
        chapterId: () -> Any? = { null },
        chapterName: () -> Any? = { null },
        tabId: () -> Any? = { null },
        tabName: () -> Any? = { null },
        genres: () -> Any? = { null },
        type: () -> Any? = { null },
        title: () -> Any? = { null },
        signDay: () -> Any? = { null },
        pkName: () -> Any? = { null },
        vipType: () -> Any? = { null }
    ) {
        // All thirteen keys are passed, null values included; any dropping of nulls is left to
        // EventTracker.
        EventTracker.logEvent(
            eventName,
            "userId" to userId(),
            "bookId" to bookId(),
            "bookName" to bookName(),
            "chapterId" to chapterId(),
            "chapterName" to chapterName(),
            "tabId" to tabId(),
            "tabName" to tabName(),
            "genres" to genres(),
            "type" to type(),
            "title" to title(),
            "signDay" to signDay(),
            "pkName" to pkName(),
            "vipType" to vipType()
        )
    }
}
