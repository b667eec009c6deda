/*
 * Runs action on invoke unless flag.value is true; a null value still runs it.
 */
package app.reader

import app.listener.DismissListener

class FlagGuardCoroutine(
    private val action: () -> Unit,
    private val flag: DismissListener
) {
    suspend operator fun invoke() {
        if (flag.value != true) action()
    }
}
