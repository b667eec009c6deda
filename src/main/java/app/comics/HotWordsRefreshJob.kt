package app.comics

import app.billing.HotWordsCoroutine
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
            StateAccessor(vm, 0),
            HotWordsLoader(vm)
        )

        val hotWords = withContext(Dispatchers.IO) {
            HotWordsCoroutine(vm.comicRepo).call()
        }
        // A null response or list leaves vm.error unchanged.
        val rawList = hotWords?.comics
        if (rawList != null) {
            val found = rawList.randomOrNull(Random.Default)
            if (found != null) {
                // Only a non-null pick is published, as a (name, mangaId) pair.
                vm.error.value = Pair(found.name, found.mangaId)
            }
        }
    }
}
