/*
 * When invoked, hands the text held in state at that moment to the suspend action.
 */
package app.reward

import androidx.compose.runtime.MutableState

class StateCollector(
    private val action: suspend (String) -> Unit,
    private val state: MutableState<String>,
) {
    suspend operator fun invoke() {
        action(state.value)
    }
}
