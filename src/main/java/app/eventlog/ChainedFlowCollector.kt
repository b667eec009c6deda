package app.eventlog

import app.comics.FetchAuthorCoroutine

class ChainedFlowCollector(
    private val transform: FetchAuthorCoroutine
) : suspend (wi.i) -> Unit {
    override suspend fun invoke(collector: wi.i) {
        // The transform's result is passed to a on the same collector.
        collector.a(transform.invoke(collector))
    }
}
