package app.analytics

import app.eventlog.ComposeContext
import app.track.TrackingLogger
import app.ui.ActionLambda

/**
 * logReadEvent in the form the reader's click handlers call it: [eventId] is the event name, the
 * fields come in logReadEvent's order, a null field keeps logReadEvent's default, and [vipType] is
 * sent as one more field.
 */
fun trackEvent(
    eventId: String,
    userId: (() -> Any?)? = null,
    bookId: (() -> Any?)? = null,
    bookName: (() -> Any?)? = null,
    chapterId: (() -> Any?)? = null,
    chapterName: (() -> Any?)? = null,
    tabId: (() -> Any?)? = null,
    tabName: (() -> Any?)? = null,
    vipType: (() -> Any?)? = null,
) = TrackingLogger.track(
    eventId,
    userId ?: ActionLambda(13),
    bookId ?: ComposeContext.bookIdDefault,
    bookName ?: ComposeContext.bookNameDefault,
    chapterId ?: ComposeContext.chapterIdDefault,
    chapterName ?: ComposeContext.chapterNameDefault,
    tabId ?: ComposeContext.tabIdDefault,
    tabName ?: ComposeContext.tabNameDefault,
    genres = ComposeContext.genresDefault,
    type = ComposeContext.typeDefault,
    title = ComposeContext.titleDefault,
    signDay = ComposeContext.signDayDefault,
    pkName = ActionLambda(14),
    vipType = vipType ?: { null },
)
