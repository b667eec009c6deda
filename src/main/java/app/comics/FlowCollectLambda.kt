/*
 * Feeds flow collectors. One forwards every favourite-state value for the view model's comic and a
 * user id, and the other emits one value from a supplied suspend function.
 */
package app.comics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowCollectLambda(
    private val vm: ComicDetailViewModel2
) {
    suspend fun collectFavourite(
        collector: FlowCollector<Boolean?>,
        uid: String
    ) {
        val flow = vm.favoritesRepo.observeFavourite(vm.mangaId, uid)
        collector.emitAll(flow)
    }

    suspend fun collectWith(
        collector: FlowCollector<String>,
        id: String?,
        repo: suspend (String?) -> String
    ) {
        val result = repo(id)
        collector.emit(result)
    }
}
