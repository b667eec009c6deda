/*
 * Calls v_2.p with the view model and a loader, then fetches search hot words on the IO dispatcher
 * and puts the name and id of one randomly picked comic into vm.error.
 */
package app.comics

import app.billing.hotWordsCoroutine
import com.britevo.comics.model.dto.SearchHotWordsModel
import com.google.common.reflect.v_2
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.collections.randomOrNull
import app.comics.ComicDetailViewModel3 as HotComicViewModel

class HotWordsRefreshJob(private val vm: HotComicViewModel) {
    suspend fun run() {
        v_2.p(
            vm,
            "refreshHotWords",
            StateAccessor(vm, 0) as () -> Boolean,
            HotWordsLoader(vm)
        )

        val hotWords = withContext(Dispatchers.IO) {
            hotWordsCoroutine(vm.comicRepo) as SearchHotWordsModel?
        }
        val rawList = hotWords?.comics
        // A null model or a null or empty list leaves vm.error unchanged, since randomOrNull gives
        // null only for an empty list.
        if (rawList != null) {
            val found = rawList.randomOrNull(Random.Default)
            if (found != null) {
                vm.error.value = Pair(found.name, found.mangaId)
            }
        }
    }
}
