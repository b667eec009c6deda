package app.comics

import com.britevo.comics.model.po.ChapterPo
import kotlinx.coroutines.Deferred

/**
 * Purchase-state reducer run once a chapter was opened. A locked chapter asks for its purchase,
 * with the message of the load event when it has one; an open chapter becomes the reader's current
 * chapter, at the page read last, and no purchase is asked for.
 */
class DefaultSlots(
    private val isLocked: Boolean,
    private val chapter: ChapterPo,
    private val action: com.facebook.appevents.i,
    private val viewModel: ComicDetailViewModel2,
    private val startIdx: Int,
    private val pageJob: Deferred<Int>,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? {
        if (isLocked) return NeedPurchase(chapter, (action as? LoadComicEvent)?.message)
        viewModel.chapterIndexState.intValue = startIdx
        viewModel.pageIndexState.intValue = pageJob.await()
        return PurchaseIdle
    }
}
