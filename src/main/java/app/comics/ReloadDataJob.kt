/*
 * Reloads the comic detail data, with the loader's loading state wrapped around the load.
 */
package app.comics

class ReloadDataJob(private val loader: ComicDetailViewModel) {
    suspend fun run() {
        loader.withLoading { loader.loadData() }
    }
}
