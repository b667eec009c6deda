package app.pelnefen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnLifecycleCollector(
    private val owner: LifecycleOwner,
    private val dialog: AgeConfirmDialog,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        // Suspends while the block runs. Each time the owner reaches STARTED the dialog's channel
        // collection starts again, and it is cancelled when the owner stops.
        owner.lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, AgeConfirmFlowCollector(dialog, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
