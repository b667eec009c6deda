package app.boot

import kotlinx.coroutines.withContext

suspend fun InitJob() {
	// Runs BackgroundInitJob on kotlinx.coroutines.Dispatchers.IO and suspends until it finishes.
	withContext(kotlinx.coroutines.Dispatchers.IO) {
		BackgroundInitJob()
	}
}
