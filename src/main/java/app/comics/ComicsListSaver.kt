/*
 * Passes the comics list and the view model's comics repository to SaveComicsListCoroutine,
 * running it on the IO dispatcher and suspending until it finishes.
 */
package app.comics

import app.repository.SaveComicsListCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicsListSaver(
    private val viewModel: LibraryViewModel,
    private val comics: ArrayList<Any?>,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            SaveComicsListCoroutine(viewModel.comicsRepo, comics).run()
        }
    }
}
