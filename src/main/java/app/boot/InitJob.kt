package app.boot

import kotlinx.coroutines.withContext
import app.boot.SettingsCollector as BackgroundInitJob

suspend fun InitJob() {
	// Runs BackgroundInitJob on kotlinx.coroutines.Dispatchers.IO and suspends until it finishes.
	withContext(kotlinx.coroutines.Dispatchers.IO) {
		BackgroundInitJob()
	}
}
