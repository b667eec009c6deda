/*
 * Runs ClearHistoryJob with the host's comics repository and the given list on the IO dispatcher,
 * suspending until it returns.
 */
package app.comics

import app.billing.RemoveHistoryJob as ClearHistoryJob
import app.comics.LibraryViewModel as ViewModelLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitListCoroutine(
    private val host: ViewModelLauncher,
    private val list: ArrayList<String>,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { ClearHistoryJob(host.comicsRepo, list).run() }
    }
}
