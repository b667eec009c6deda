package app.comics

import kotlinx.coroutines.Deferred

class CountAndPublish(
    private val items: List<Any?>,
    private val countDeferred: Deferred<Int>,
    private val content : RechargeHeaderContent,
) {

    /**
     * With no items, nothing is published and the count is never awaited.
     */
    suspend fun run(scope: ListLoadScope): Any {
        if (items.isNotEmpty()){
            val count = countDeferred.await()
            content.listState().value = items
            return ReadingPosition (count)
        }
        return LoadingState
    }
}
