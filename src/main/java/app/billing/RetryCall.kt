package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher up to [attempts] times and returns the first non-null result.
 * A null result or a thrown exception counts as a failed attempt, and the next attempt starts
 * [delayMillis] later. Null when every attempt fails.
 */
suspend fun <T> retryCall(attempts: Int, delayMillis: Long, block: () -> T?): T? {
    repeat(attempts) { attempt ->
        if (attempt > 0) delay(delayMillis)
        val result = runCatching { withContext(Dispatchers.IO) { block() } }.getOrNull()
        if (result != null) return result
    }
    return null
}
