package app.comics

import app.logging.AnalyticsEvent
import kotlin.jvm.internal.Ref

/** Adds the retry count as a parameter on an analytics event. */
class RetryCountReporter(
    val retryCount: Ref.IntRef,
    val retryIndex: Int,
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        // Reads the shared counter at call time, so later increments are reported.
        event.add("retry_count", retryCount.element.toString())
    }
}
