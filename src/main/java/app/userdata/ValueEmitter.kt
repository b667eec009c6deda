/*
 * Binds one value to an owner and emits it through the owner's delegate when emitValue runs.
 */
package app.userdata

internal class ValueEmitter(
    private val owner: FlowDelegate<Any?>,
    private val value: Any?
) {
    suspend fun emitValue() {
        owner.delegate.emit(value)
    }
}
