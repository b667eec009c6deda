/*
 * Turns a set of value suppliers into a flat string map of event parameters and hands that map to
 * FirebaseEventLogger on EventTracker's scope. Each supplier is called only when the reporter is
 * invoked, not when it is built, so the values reflect that moment.
 */
package app.logging

import app.util.JsonUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventParamsReporter(
    private val eventName: String,
    private val userId: () -> String?,
    private val bookId: () -> String?,
    private val bookName: () -> String?,
    private val chapterId: () -> Int?,
    private val chapterName: () -> String?,
    private val tabId: () -> String?,
    private val tabName: () -> String?,
    private val taskId: () -> String?,
    private val taskName: () -> String?,
    private val genres: () -> List<String>?,
    private val type: () -> String?,
    private val title: () -> String?,
    private val signDay: () -> String?,
    private val pkName: () -> String?,
    private val vCode: () -> String?,
    private val vName: () -> String?,
    private val gaid: () -> String?,
    private val drmId: () -> String?,
    private val gmsState: () -> String?,
    private val timestamp: () -> String?,
    private val builder: ((AnalyticsEvent) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any throwable from a supplier, the builder or the map building is swallowed here, and in
        // that case no event is logged.
        runCatching {
            val event = buildMap<String, String> {
                // userId is the only key that is always present: a null id becomes an empty
                // string, while a null result from any other supplier leaves its key out.
                put("userId", userId.invoke().orEmpty())
                bookId.invoke()?.let { put("bookId", it) }
                bookName.invoke()?.let { put("bookName", it) }
                // chapterId is stored as decimal text, so 12 becomes "12"; genres is serialized by
                // JsonUtils2.toJson into one string.
                chapterId.invoke()?.let { put("chapterId", "$it") }
                chapterName.invoke()?.let { put("chapterName", it) }
                tabId.invoke()?.let { put("tabId", it) }
                tabName.invoke()?.let { put("tabName", it) }
                taskId.invoke()?.let { put("taskId", it) }
                taskName.invoke()?.let { put("taskName", it) }
                genres.invoke()?.let { put("genres", JsonUtils2.toJson(it)) }
                type.invoke()?.let { put("type", it) }
                title.invoke()?.let { put("title", it) }
                signDay.invoke()?.let { put("signDay", it) }
                pkName.invoke()?.let { put("pkName", it) }
                vCode.invoke()?.let { put("vCode", it) }
                vName.invoke()?.let { put("vName", it) }
                gaid.invoke()?.let { put("gaid", it) }
                drmId.invoke()?.let { put("drmId", it) }
                gmsState.invoke()?.let { put("gmsState", it) }
                timestamp.invoke()?.let { put("timestamp", it) }
                // The optional builder runs last, after the fixed keys, and receives an
                // AnalyticsEvent that wraps the map still under construction.
                builder?.invoke(AnalyticsEvent(this))
            }
            // Logging runs in a new coroutine on EventTracker, so this call returns without
            // waiting for it.
            EventTracker.launch {
                FirebaseEventLogger(eventName, event).invoke(this)
            }
        }
    }
}
