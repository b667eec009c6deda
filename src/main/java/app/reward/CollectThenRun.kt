package app.reward

import app.dialog.LoadingState

internal class CollectThenRun(
    private val action: suspend (String) -> Unit,
    private val onDone: LoadingState
) : suspend (String) -> Unit {
    /**
     * onDone.hide() runs after action finishes, whether it returns or throws.
     */
    override suspend fun invoke(item: String) {
        try {
            action(item)
        } finally {
            onDone.hide()
        }
    }
}
