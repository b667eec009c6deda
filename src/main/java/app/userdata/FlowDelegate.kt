package app.userdata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow of events that its owner emits into through delegate. */
class FlowDelegate<T>(val delegate: MutableSharedFlow<T> = MutableSharedFlow()) : Flow<T> by delegate {
    val flow: Flow<T>
        get() = delegate
}
