package app.boot

import app.init.ComicCacheJob
import com.britevo.comics.MainApp
import kotlinx.coroutines.withContext

suspend fun LoadConfigJob(app: MainApp) {
	// Runs ComicCacheJob on ti.r0_2.c and suspends the caller until it completes.
	withContext(ti.r0_2.c) {
		ComicCacheJob(app)
	}
}
