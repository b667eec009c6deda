/*
 * Suspends while z0_2.f runs with the given state and a ComicCardWrapper around errorText.
 */
package actions

import androidx.compose.runtime.MutableState
import wi.z0_2
import xi.o_2

class StateCollector(
    private val state: o_2,
    private val errorText: MutableState<*>
) {
    suspend fun invoke() {
        z0_2.f(state, ComicCardWrapper(errorText, null))
    }
}
