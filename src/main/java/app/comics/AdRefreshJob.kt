/*
 * Refreshes billing, data and user state on resume, showing a progress indicator on the current
 * activity while four loads run together, then shows the dialog and records when the refresh
 * finished.
 */
package app.comics

import util.ActivityTracker
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AdRefreshJob(private val vm: InAppViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        val tenMinutes = 10 * 60 * 1_000L
        val hasSubs = !vm.flowManager.state.value.subsDetails.isNullOrEmpty()
        val hasPermanent = vm.flowManager.state.value.permanentDetail != null
        val hasFreeComics = vm.flowManager.state.value.premiumFreeComics != null

        // Skips only when every check holds. A refresh 5 minutes ago with all details loaded
        // returns here, but a null permanent detail forces a refresh even a minute later.
        if (now - vm.lastResumeTime < tenMinutes && hasSubs && hasPermanent && hasFreeComics) {
            return
        }

        ActivityTracker.currentActivity()?.let { activity ->
            HostComposables.hostOf(activity)?.let { host ->
                host.setValue(ProgressIndicatorState)
                host.show()
            }
        }

        listOf(
            scope.async { vm.syncSubscriptions() },
            scope.async { vm.loadData() },
            scope.async { vm.refreshRecharge() },
            scope.async { vm.userVM.refreshUserState() }
        ).awaitAll()

        vm.showDialogAndWait()
        // This is set only after the dialog, so if any load fails in awaitAll the old time stays
        // and the next resume tries again.
        vm.lastResumeTime = System.currentTimeMillis()
    }
}
