/*
 * Sends every event in the batch concurrently, one async call each, waits for all of them, then
 * makes the undelivered ones the shared pending list and returns them.
 */
package app.eventlog

import com.britevo.comics.model.dto.EventModelV2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class BatchSendEvents(val events: List<EventModelV2>) {

    suspend fun run(): List<EventModelV2> = coroutineScope {
        val deferredList = ArrayList<Deferred<EventModelV2?>>(events.size)
        for (item in events) {
            val eventCall = ServerEventCall(item)
            val deferred = async {
                eventCall.send()
            }
            deferredList.add(deferred)
        }

        // Events that could not be delivered stay pending.
        val list = deferredList.awaitAll().filterNotNull()
        // Clearing first drops the delivered events from the store, and an all-delivered batch
        // leaves it empty.
        EventStore.pendingEvents.apply {
            clear()
            addAll(list)
        }
        list
    }
}
