/*
 * Wraps a MutableStateFlow as a read-only StateFlow and lets callers replace its value through a
 * suspending transform, passing each accepted new value to a UserJsonLogger.
 */
package app.userdata

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ValueStateFlow(
    private val source: MutableStateFlow<Any?>,
    private val onChange: UserJsonLogger,
) : StateFlow<Any?> {
    /**
     * The logger here has a null holder and returns at once, so changes are not saved.
     */
    constructor(initial: Any?) : this(MutableStateFlow(initial), UserJsonLogger(null))

    val state: StateFlow<Any?>
        get() = source

    val flow: StateFlow<Any?>
        get() = source

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = source.collect(collector)

    override val value: Any?
        get() = source.value

    override val replayCache: List<Any?>
        get() = source.replayCache

    suspend fun transformAndEmit(function: suspend (Any?) -> Any?) {
        // A null result leaves the state unchanged and skips logging.
        val computed = function(source.value) ?: return
        // Only a value that differs from the current one is stored and logged.
        if (computed != source.value) {
            source.value = computed
            onChange.log(computed)
        }
    }
}
