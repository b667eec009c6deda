/*
 * Works as a suspending state transformer: given pages, it awaits the count, publishes the pages
 * to the detail view model's comic state and returns a ReadingPosition.
 */
package app.comics

import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.Deferred

class CountAndPublish(
    private val items: List<PagePo>,
    private val countDeferred: Deferred<Int>,
    private val content : ComicDetailViewModel2,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(state: Any?): Any {
        if (items.isNotEmpty()){
            val count = countDeferred.await()
            content.getComicState().value = items
            return ReadingPosition (count)
        }
        // With no pages the count is never awaited and the comic state is left unchanged.
        return LoadingState
    }
}
