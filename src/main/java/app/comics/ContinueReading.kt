package app.comics

import kotlinx.coroutines.CoroutineScope

/**
 * Picks reading up again after a possible purchase (on resume, after an unlock): reloads the
 * chapters bought, then runs again the load that stopped at a locked chapter, if there is one.
 */
class ContinueReading(private val vm: ComicDetailViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadComicTask(vm).invoke(vm.loadTrigger.value)
        FlushPendingEventJob(vm).run()
    }
}
