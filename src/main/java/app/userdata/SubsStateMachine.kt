package app.userdata

import app.comics.SubsPurchaseStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the subscription purchase state. */
class SubsStateMachine(initial: SubsPurchaseStates) {
    val source = MutableStateFlow(initial)

    val state: StateFlow<SubsPurchaseStates>
        get() = source

    /** Replaces the state with what function makes of it; a null result leaves it unchanged. */
    suspend fun transformAndEmit(function: suspend (Any?) -> Any?) {
        source.value = function(source.value) as SubsPurchaseStates? ?: return
    }
}
