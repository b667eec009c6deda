package app.comics

import com.britevo.comics.model.dto.BuyChapterReqModel
import com.britevo.comics.model.po.ChapterPo
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlocks one chapter of the reader's comic through buyChapter; buyType "paid" spends coins and
 * "advt" follows a watched ad. Signed out, nothing is asked. On success the reader reloads its
 * purchase state; the outcome is told in a toast as UnlockChaptersJob does.
 */
class UnlockChapterJob(
    private val vm: ComicDetailViewModel2,
    private val buyType: String,
    private val chapter: ChapterPo,
) {
    suspend operator fun invoke() {
        val uid = FirebaseAuth.getInstance().uid ?: return
        vm.resetLoading()
        val request = BuyChapterReqModel(
            buyType = buyType,
            uid = uid,
            mangaId = vm.mangaId,
            mangaName = vm.comicData.comic.value?.name ?: vm.mangaId,
            chapterIdx = chapter.chapterIdx,
        )
        // A failed request counts as no reply.
        val respModel = runCatching {
            withContext(Dispatchers.IO) { vm.comicRepo.comicApi.buyChapter(request).execute().body() }
        }.getOrNull()

        val result = UnlockResult.fromPayStatus(respModel?.payStatus)
        if (result == UnlockResult.SUCCESS) {
            vm.logEvent(vm.mangaId, "unlock_sum")
            vm.logEvent(vm.mangaId, "unlock_$buyType")
            vm.getRecommendState().transformAndEmit(DetailStateTransform(2))
            vm.startLoading()
        }

        UnlockResult.showToast(result, respModel?.message)
        vm.showAdAfterDelay(null, 1000L)
    }
}
