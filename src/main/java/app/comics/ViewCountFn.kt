/*
 * Reports a viewNum event for viewType through LogComicDataCall on the IO dispatcher, suspending
 * until it finishes.
 */
package app.comics

import app.billing.LogComicDataCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 上报漫画浏览数。
class ViewCountFn(private val viewRepo: MangaViewModel, private val viewType: String) {
    suspend fun run() {
        val comicRepo = viewRepo.comicRepo
        withContext(Dispatchers.IO) { LogComicDataCall("viewNum", viewType, comicRepo).call() }
    }
}
