package app.eventlog


class ChainedFlowCollector(
    private val transform: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Any?
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // The transform's result is passed to emit on the same collector.
        collector.emit(transform.invoke(collector))
    }
}
