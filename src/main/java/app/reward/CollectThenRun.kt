package app.reward

import app.dialog.LoadingState

internal class CollectThenRun(
    private val action: suspend (String) -> Unit,
    private val onDone: LoadingState
) : suspend (String) -> Unit {
    /**
     * onDone.hide() runs only after action returns. If action throws, hide is skipped.
     */
    override suspend fun invoke(item: String) {
        action(item)
        onDone.hide()
    }
}
