/*
 * Forwards a read-related event to TrackingLogger.track, passing every field as a function rather
 * than a value; callers override only the fields they have, and the rest default to ComposeContext
 * or ActionLambda suppliers.
 */
package app.eventlog

import app.track.TrackingLogger
import app.ui.ActionLambda

fun logReadEvent(
    eventName: String,
    userId: () -> Any? = ActionLambda(13),
    bookId: () -> Any? = ComposeContext.bookIdDefault,
    bookName: () -> Any? = ComposeContext.bookNameDefault,
    chapterId: () -> Any? = ComposeContext.chapterIdDefault,
    chapterName: () -> Any? = ComposeContext.chapterNameDefault,
    tabId: () -> Any? = ComposeContext.tabIdDefault,
    tabName: () -> Any? = ComposeContext.tabNameDefault,
    genres: () -> Any? = ComposeContext.genresDefault,
    type: () -> Any? = ComposeContext.typeDefault,
    title: () -> Any? = ComposeContext.titleDefault,
    signDay: () -> Any? = ComposeContext.signDayDefault,
    pkName: () -> Any? = ActionLambda(14)
) {

    // The first eight arguments are positional, so their order must match track's parameters.
    TrackingLogger.track(
        eventName, userId, bookId, bookName, chapterId, chapterName, tabId, tabName,
        genres = genres, type = type, title = title, signDay = signDay, pkName = pkName
    )
}
