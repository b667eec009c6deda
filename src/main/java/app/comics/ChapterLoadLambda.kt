/*
 * Turns a chapter load into a purchase state: a cached load yields NeedPurchase with the event's
 * message, otherwise it returns PurchaseIdle after starting a page save.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import com.britevo.comics.model.po.ChapterPo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class ChapterLoadLambda(
    private val isFromCache: Boolean,
    private val chapter: ChapterPo,
    private val appEvents: com.facebook.appevents.i,
    private val viewModel2: ComicDetailViewModel2,
    private val pageRef: Ref.IntRef,
    private val scope: Deferred<Int>
) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any {
        if (isFromCache) return NeedPurchase(chapter, (appEvents as LoadComicEvent).message)
        // The page is read before awaiting the id, so changes to pageRef during the wait are not
        // saved.
        val page = pageRef.element
        val cid = scope.await()
        viewModel2.viewModelScope.launch { SavePageRunner(viewModel2, page, cid)() }
        return PurchaseIdle
    }
}
