package app.userdata

import app.comics.SubsPurchaseStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the subscription purchase state. */
class SubsStateMachine(initial: SubsPurchaseStates) {
    val source = MutableStateFlow(initial)

    val state: StateFlow<SubsPurchaseStates>
        get() = source
}
