/*
 * Runs the block returned by VipStatusFlowCollector each time owner reaches STARTED and cancels it
 * when owner drops below STARTED. The call suspends until owner is destroyed.
 */
package app.pelnefen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleCollector(owner: LifecycleOwner, vipStatusLrd: VipStatusDialog) {
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        (VipStatusFlowCollector(vipStatusLrd, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this);
    }
}
