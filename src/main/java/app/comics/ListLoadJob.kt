/*
 * Fetches the chapters for the owner's mangaId on the IO dispatcher. It stores them in
 * comicData.chapters after returning to the caller's context, then returns them.
 */
package app.comics

import app.billing.ChaptersRequest
import com.britevo.comics.model.po.ChapterPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListLoadJob(private val owner: ComicDetailViewModel2) {

    suspend operator fun invoke(): List<ChapterPo> {
        val chapList = withContext(Dispatchers.IO) { ChaptersRequest(owner.comicRepo, owner.mangaId).run() }
        owner.comicData.chapters.value = chapList
        return chapList
    }
}
