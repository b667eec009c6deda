package app.eventlog

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryHandler(
    private val onRetry: (Throwable, Long) -> Unit,
    private val index: Int
) {
    // Retries up to 3 (index 0) or 5 (otherwise) attempts, waiting one second between them.
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable, attempt: Long): Boolean {
        val maxAttempts = if (index == 0) 3L else 5L
        // Strict comparison: with index 0, attempts 0, 1 and 2 retry, and attempt 3 or later
        // returns false.
        val shouldRetry = attempt < maxAttempts
        if (shouldRetry) {
            onRetry(throwable, attempt)
            delay(1000L)
        }
        return shouldRetry
    }
}
