package common

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Re-collects the upstream after a failure, up to [retries] times, waiting longer each time;
 * [beforeRetry] sees each failure that is retried. The last failure goes downstream.
 */
fun <T> Flow<T>.retryWithDelay(
    retries: Long = 3,
    delayMillis: Long = 1000,
    beforeRetry: suspend (Throwable) -> Unit = {},
): Flow<T> = retryWhen { cause, attempt ->
    if (attempt < retries) {
        beforeRetry(cause)
        delay(delayMillis * (attempt + 1))
        true
    } else {
        false
    }
}
