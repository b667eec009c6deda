package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Completes the future once [source] finishes; [tag] is handed back to
 * [CallbackToFutureAdapter] as the label of the future.
 */
class CoroutineFutureResolver<T>(val source: Deferred<T>, val tag: Any?) :
    CallbackToFutureAdapter.Resolver<T> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? {
        // Cancellation is tested before the general non-null cause, so a cancelled source cancels
        // the future rather than failing it.
        source.invokeOnCompletion { cause: Throwable? ->
            if (cause is CancellationException) {
                completer.setCancelled()
            } else if (cause != null) {
                completer.setException(cause)
            } else {
                completer.set(source.getCompleted())
            }
        }

        return tag
    }
}
