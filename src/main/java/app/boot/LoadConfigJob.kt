package app.boot

import app.init.ComicCacheJob
import com.britevo.comics.MainApp
import kotlinx.coroutines.withContext

suspend fun LoadConfigJob(app: MainApp) {
	// Runs ComicCacheJob on kotlinx.coroutines.Dispatchers.IO and suspends the caller until it completes.
	withContext(kotlinx.coroutines.Dispatchers.IO) {
		ComicCacheJob(app)
	}
}
