/*
 * Shows a progress indicator on the current activity's host, then runs three start-up tasks for
 * the purchase view model at the same time in the given scope. awaitAll waits for all three and
 * throws if any of them fails. Only after that does run wait for billing to be ready.
 */
package app.comics

import util.ActivityTracker
import app.dialog.ProgressIndicatorState
import app.dialog.hostOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class InitTasksRunner(private val purchaseViewModel: PurchaseViewModel2) {
    suspend fun run(scope: CoroutineScope) {
        val activity = ActivityTracker.currentActivity()
        // With no current activity, no indicator is shown, but the tasks still run.
        activity?.hostOf()?.apply {
            setValue(ProgressIndicatorState)
            show()
        }

        listOf(
            scope.async { RepoRefreshTask(purchaseViewModel).run(this) },
            scope.async { ResetStateLambda(purchaseViewModel)() },
            scope.async { InitLoadLambda(purchaseViewModel)() }
        ).awaitAll()

        purchaseViewModel.awaitBillingReady()
    }
}
