/*
 * Shows a loading state for 200 ms, then publishes the view model's results as the displayed items
 * and marks the screen ready.
 */
package app.comics

import kotlinx.coroutines.delay

class DelayedLoadStateJob(private val viewModel: HomeViewModel2) {
    suspend fun run() {
        viewModel.isLoading.value = true
        delay(200L)
        viewModel.displayedItems.value = viewModel.results.value
        viewModel.isLoading.value = false
        viewModel.isReady.value = true
    }
}
