package app.boot

import com.britevo.comics.MainApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Initializes all tasks that are not yet initialized.
 */
suspend fun CoroutineScope.RefreshAllJob(app: MainApp) {
	// Uses memoryCacheLazy; all pending items run in parallel and every one is awaited.
	app.memoryCacheLazy.value.filter {
		!it.initialized
	}.map {
		async {
			ItemRefreshJob(it, app)
		}
	}.awaitAll()
}
