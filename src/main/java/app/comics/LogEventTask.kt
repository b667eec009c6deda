package app.comics

import kotlinx.coroutines.CoroutineScope

/** Reports one event of a comic (such as "unlock_paid") to the server. */
class LogEventTask(
    private val vm: ComicDetailViewModel2,
    private val mangaId: String,
    private val eName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.comicRepo.fetchComic(mangaId, eName)
    }
}
