/*
 * Calls the suspend delegate with the input and drops its result.
 */
package app.eventlog

class DelegatingSuspendLambda(
    private val delegate: suspend (Any?) -> Any?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        delegate(input)
    }
}
