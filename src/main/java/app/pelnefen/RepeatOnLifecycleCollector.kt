package app.pelnefen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class RepeatOnLifecycleCollector(
    private val owner: LifecycleOwner,
    private val dialog: AgeConfirmDialog,
) {
    suspend fun collect() {
        // Suspends while the block runs. Each new value cancels handling of the previous one; true
        // dismisses the dialog and false shows it.
        owner.lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            dialog.ageOverEighteen.collectLatest { isDismiss ->
                if (isDismiss) {
                    dialog.dismiss()
                } else {
                    dialog.show()
                }
            }
        }
    }
}
