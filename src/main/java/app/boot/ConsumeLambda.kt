/*
 * Wraps a suspend callback in a lambda that forwards each value unchanged.
 */
package app.boot

fun <R, L : suspend (R) -> Unit> consume(call: L): suspend (R) -> Unit = { value ->
    call(value)
}
