/*
 * Hands a queued deep link to the reader once, then clears it; with nothing queued it does
 * nothing.
 */
package app.comics

class FlushPendingEventJob(private val reader: ComicDetailViewModel2) {
    fun run() {
        val pending = reader.pendingEvent ?: return

        reader.handleDeepLink(pending)
        reader.pendingEvent = null
    }
}
