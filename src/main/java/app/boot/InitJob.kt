package app.boot

import kotlinx.coroutines.withContext

suspend fun InitJob() {
	// Runs BackgroundInitJob on ti.r0_2.c and suspends until it finishes.
	withContext(ti.r0_2.c) {
		BackgroundInitJob()
	}
}
